package app.activity.view;

import com.green.activity.bean.ActCenterBean;

import app.core.base.BaseView;

/**
 * Callbacks for the activity center screen: data, loading state and errors.
 */
public interface ActCenterView extends BaseView {

    /**
     * 显示item数据
     */
    void showActs(ActCenterBean bean);

    /**
     * 显示加载中样式
     * @param msg
     */
    void showLoadingView(String msg);

    /**
     * 显示错误信息
     * @param code
     * @param msg
     */
    void showActError(int code, String msg);
}
