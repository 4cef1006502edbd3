/*
 * Shows the loading view, asks for the card page, then either shows its cards or reports through
 * showCardsError why there are none.
 */
package app.core.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.green.activity.bean.GameCardData;
import com.http.domain.ResultInfo;

import app.activity.view.GameCardView;
import app.config.ApiConfig;
import app.core.base.BasePresenter;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.RequestParams;

/**
 * Loads the reward card page. A page without card groups is reported as code -2 (no data), kept
 * apart from failures.
 */
public class RewardCardPresenter extends BasePresenter<GameCardView> {

    public void getCards() {
        view.showLoadingView();
        request(ApiConfig.getInstance().getCardPageUrl(), new TypeToken<ResultInfo<GameCardData>>() {
        }.getType(), RequestParams.getCommonParams(), new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                GameCardData bean = (GameCardData) data;
                // Both a null list and a list of size 0 take the else branch. An answer without
                // data never gets here, because request() sends it to onFailure with -1.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    view.showCards(bean);
                } else {
                    view.showCardsError(-2, "暂无奖励卡可用");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Server refusals keep their own code, so a view can tell them apart from -2.
                view.showCardsError(code, msg);
            }
        });
    }
}
