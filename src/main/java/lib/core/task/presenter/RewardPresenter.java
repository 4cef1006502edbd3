/*
 * Adds type and reward_code to the common request parameters and sends them to the
 * receive-video-ad URL. The anonymous TypeToken subclass captures the generic
 * ResultInfo<NewbiesRedReceiveBean> type that is passed to request. On success the bean and its
 * message go to the view's receiveSuccess; on failure the code and message go to showErrorView.
 */
package lib.core.task.presenter;

import com.google.gson.reflect.TypeToken;
import com.green.activity.bean.NewbiesRedReceiveBean;
import com.http.domain.ResultInfo;

import java.util.Map;

import app.activity.view.NewbiesRedView;
import app.config.ApiConfig;
import app.core.base.BasePresenter;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.RequestParams;

/**
 * Claims the reward of a task's code; type says how the task was done.
 */
public class RewardPresenter extends BasePresenter<NewbiesRedView> {

    public void receiveReward(String type, String code) {
        Map<String, String> params = RequestParams.getCommonParams();
        params.put("type", type);
        params.put("reward_code", code);
        request(ApiConfig.getInstance().getReceiveVideoAdUrl(), new TypeToken<ResultInfo<NewbiesRedReceiveBean>>() {
        }.getType(), params, new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                // The cast holds only if the success data is the bean type that the TypeToken
                // named.
                NewbiesRedReceiveBean bean = (NewbiesRedReceiveBean) data;
                view.receiveSuccess(bean, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showErrorView(code, msg);
            }
        });
    }
}
