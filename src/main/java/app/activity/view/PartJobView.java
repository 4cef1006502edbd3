/*
 * Declares the part job view callbacks: the index data, an unlocked newbie task, a reward receive
 * result or its failure, and page errors carrying a code and message.
 */
package app.activity.view;

import com.green.activity.bean.PartJobIndexBean;
import com.green.activity.bean.PartNewbieTaskBean;
import com.green.activity.bean.PartRewardBean;

import app.core.base.BaseView;

public interface PartJobView extends BaseView {
    void showUnlockTask(PartNewbieTaskBean task);
    void showIndexData(PartJobIndexBean indexBean);
    void showErrorView(int code,String msg);
    void receiveResult(PartRewardBean rewardBean);
    void receiveFaild(int code, String msg);
}
