/*
 * Declares view callbacks for a new sign task, a sign success result, a plain message, and an
 * error code with message.
 */
package app.user.callback;

import com.green.user.bean.NewSignTaskBean;
import com.green.user.bean.SignSuccessBean;

import app.core.base.BaseView;

public interface SignTaskView extends BaseView {
    void showNewSignTask(NewSignTaskBean bean);
    void showSignSuccess(SignSuccessBean bean);
    void showSignMessage(String message);
    void showError(int code, String message);
}
