/*
 * Declares the two outcomes of a red receive: success with its bean and a message, or an error
 * code and message.
 */
package app.activity.view;

import com.green.activity.bean.NewbiesRedReceiveBean;

import app.core.base.BaseView;

public interface NewbiesRedView extends BaseView {
    void receiveSuccess(NewbiesRedReceiveBean bean, String msg);
    void showErrorView(int code, String msg);
}
