/*
 * Each method posts the common params, plus task fields where needed, through
 * BasePresenter.request and passes the parsed answer to the view. Page and red-packet failures
 * both go to showErrorView, while the video task has its own taskResult and taskFailed.
 */
package app.common.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.green.activity.bean.NewbiesActIndex;
import com.green.activity.bean.NewbiesRedReceiveBean;
import com.http.domain.ResultInfo;

import java.util.Map;

import app.activity.view.NewbiesActView;
import app.config.ApiConfig;
import app.core.base.BasePresenter;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.RequestParams;

/**
 * The newbie red-packet page's requests: the page's data, opening a red packet and reporting a
 * watched video task.
 */
public class NewbiesActPresenter extends BasePresenter<NewbiesActView> {

    public void loadIndexData() {
        request(ApiConfig.getInstance().getIndex5Url(), new TypeToken<ResultInfo<NewbiesActIndex>>() {
        }.getType(), RequestParams.getCommonParams(), new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                view.showIndexData((NewbiesActIndex) data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showErrorView(code, msg);
            }
        });
    }

    /**
     * Opening a red packet sends only the common params; the answer is the NewbiesRedReceiveBean
     * that redResult shows.
     */
    public void receiveRed() {
        request(ApiConfig.getInstance().getReportRedEnvelopes5Url(), new TypeToken<ResultInfo<NewbiesRedReceiveBean>>() {
        }.getType(), RequestParams.getCommonParams(), new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                view.redResult((NewbiesRedReceiveBean) data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showErrorView(code, msg);
            }
        });
    }

    public void completeVideoTask(String code, String adSource) {
        Map<String, String> params = RequestParams.getCommonParams();
        // The reward code and the ad source are sent exactly as given, without checks.
        params.put("reward_code", code);
        params.put("ad_source", adSource);
        // The data is typed as a bare Object and not passed on, yet request() still needs it
        // non-null: an answer of code 1 without data reaches taskFailed with -1.
        request(ApiConfig.getInstance().getReportTask5Url(), new TypeToken<ResultInfo<Object>>() {
        }.getType(), params, new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                view.taskResult();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.taskFailed(code, msg);
            }
        });
    }
}
