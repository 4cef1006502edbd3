package app.user.callback;

import app.main.base.BaseView;

/**
 * 用户基础接口
 */
public interface UserBaseView extends BaseView {
}
