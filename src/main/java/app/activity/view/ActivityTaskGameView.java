/*
 * Declares how a view receives the task game list, or an error code and message when the request
 * fails.
 */
package app.activity.view;

import com.green.activity.bean.ActivityTaskGame;

import java.util.List;

import app.core.base.BaseView;

public interface ActivityTaskGameView extends BaseView {

    /**
     * 显示游戏列表
     */
    void showTaskGames(List<ActivityTaskGame> list);

    /**
     * 显示请求错误
     */
    void showTaskError(int code, String msg);
}
