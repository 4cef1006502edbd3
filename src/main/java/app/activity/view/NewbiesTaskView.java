/*
 * Declares the newbie task view callbacks: two showResult overloads, one per task bean type, and
 * an error with code and message.
 */
package app.activity.view;

import com.green.activity.bean.NewbiesTask5Bean;
import com.green.activity.bean.NewbiesTaskBean;

import app.core.base.BaseView;

public interface NewbiesTaskView extends BaseView {
    void showResult(NewbiesTask5Bean task5);
    void showTaskError(int code,String msg);

    void showResult(NewbiesTaskBean task);
}
