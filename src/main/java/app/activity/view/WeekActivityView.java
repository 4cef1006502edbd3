package app.activity.view;

import com.green.activity.bean.ActivityWeekItem;

import java.util.List;

import app.core.base.BaseView;

/**
 * Callbacks for the weekly task list, its loading state and errors.
 */
public interface WeekActivityView extends BaseView {

    /**
     * 显示每周任务列表
     * @param weekItems
     */
    void showWeekItems(List<ActivityWeekItem> weekItems);

    /**
     * 显示加载中样式
     */
    void showLoadingView();
    /**
     * 显示错误信息
     * @param code
     * @param msg
     */
    void showIndexError(int code, String msg);

}
