/*
 * Declares the newbie activity view callbacks: index data, loading and error states, a task
 * outcome as success or failure, and a red receive result.
 */
package app.activity.view;

import com.green.activity.bean.NewbiesActIndex;
import com.green.activity.bean.NewbiesRedReceiveBean;

import app.core.base.BaseView;

public interface NewbiesActView extends BaseView {
    void showIndexData(NewbiesActIndex bean);
    void showLoadingView();
    void showErrorView(int code,String msg);
    void taskResult();
    void taskFailed(int code,String msg);
    void redResult(NewbiesRedReceiveBean bean);
}
