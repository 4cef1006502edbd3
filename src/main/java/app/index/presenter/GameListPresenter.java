/*
 * Presenter that shows a loading state and requests the game list URL with the common params. It
 * then hands the IndexGamesView either the games or an error code and message.
 */
package app.index.presenter;

import com.google.gson.reflect.TypeToken;
import com.green.index.bean.GameListBean;
import com.http.domain.ResultInfo;

import app.config.ApiConfig;
import app.core.base.BasePresenter;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.RequestParams;
import app.index.view.IndexGamesView;

/**
 * Loads the H5 games list; an empty list is error -2.
 */
public class GameListPresenter extends BasePresenter<IndexGamesView> {

    public void loadData() {
        view.showLoadingView();
        request(ApiConfig.getInstance().getGameListUrl(), new TypeToken<ResultInfo<GameListBean>>() {
        }.getType(), RequestParams.getCommonParams(), new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                GameListBean bean = (GameListBean) data;
                // A null list counts as empty, so the view gets -2 with its message instead of an
                // empty list.
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    view.showGameError(-2, "暂无游戏");
                } else {
                    view.showGames(bean.getList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Errors from the server or the request pass through with their own code.
                view.showGameError(code, msg);
            }
        });
    }
}
