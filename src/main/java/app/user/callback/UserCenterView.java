/*
 * Declares callbacks for a user-center view: user info with a load-success flag, an error, an
 * empty or login-required state, tips, and the mine list.
 */
package app.user.callback;

import com.green.user.bean.MineListBean;
import com.green.user.bean.PerCenterTipsBean;
import com.green.user.bean.UserInfo;

import app.core.base.BaseView;

public interface UserCenterView extends BaseView {
    void showUserInfo(UserInfo userInfo, boolean isLoadSuccess);

    void showError(int code, String message);

    void showEmptyState();

    void showLoginRequired();

    void showPerCenterTips(PerCenterTipsBean bean);

    void showMineList(MineListBean listBean);
}
