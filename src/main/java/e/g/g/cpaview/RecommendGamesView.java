/*
 * Callbacks for the recommend page: a game list and task data, loading, and two error callbacks,
 * one of them specific to the games.
 */
package e.g.g.cpaview;

import com.green.cpa.bean.RecommendGame;
import com.green.cpa.bean.TaskData;

import java.util.List;

import app.core.base.MvpView;

/**
 * 推荐页面
 *
 */

public interface RecommendGamesView extends MvpView {

    void showGames(List<RecommendGame> recommendGames);

    void showTasks(TaskData taskData);

    void showLoadingView();

    void showError(int ret, String msg);

    void showGamesError(int ret, String retMsg);
}
