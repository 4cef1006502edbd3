/*
 * Declares the callbacks a view gets for auth success, auth failure and binding.
 */
package app.user.callback;

import app.core.base.BaseView;

public interface AuthView extends BaseView {

    void authSucess(String message);

    void authFailed(int errCode, String errMsg);

    void showBinding();
}
