/*
 * Declares the task game view callbacks: the loaded game data, a loading state, and an error code
 * with its message.
 */
package app.activity.view;

import com.green.activity.bean.TaskGame;

import app.core.base.BaseView;

public interface TaskGameView extends BaseView {

    /**
     * 显示item数据
     */
    void showGames(TaskGame bean);

    /**
     * 显示加载中样式
     */
    void showLoadingView();

    /**
     * 显示错误信息
     * @param code
     * @param msg
     */
    void showGamesError(int code, String msg);
}
