/*
 * Declares the task center view callbacks: the center data, a received reward, a report success
 * with no payload, and errors with code and message.
 */
package app.activity.view;

import com.green.activity.bean.TaskCenterBean;
import com.green.stepcount.bean.ReceiveRewardBean;

import app.core.base.BaseView;

public interface TaskCenterView extends BaseView {

    void showError(int code, String msg);

    void showTaskCenter(TaskCenterBean taskCenterBean);

    void showReceiveReward(ReceiveRewardBean receiveRewardBean);

    void reportSuccess();
}
