package app.user.callback;

import app.core.base.BaseView;

/**
 * 用户基础接口
 */
public interface UserBaseView extends BaseView {
}
