/*
 * Declares callbacks for an account lookup: a found result with its account, none found, or an
 * exchange message.
 */
package app.user.callback;

import com.green.user.bean.FindAcountResultBean;

import app.core.base.BaseView;

public interface FindAccountView extends BaseView {
    void findResult(FindAcountResultBean authBean, String acount);

    void findNone(String message);

    void exchangeResult(String message);
}
