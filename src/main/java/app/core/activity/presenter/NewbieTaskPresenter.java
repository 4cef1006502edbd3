/*
 * Two loads for the same NewbiesTaskView: the newbie task page and the five-task list, each parsed
 * to its own bean and passed to an overload of showResult.
 */
package app.core.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.green.activity.bean.NewbiesTask5Bean;
import com.green.activity.bean.NewbiesTaskBean;
import com.http.domain.ResultInfo;

import app.activity.view.NewbiesTaskView;
import app.config.ApiConfig;
import app.core.base.BasePresenter;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.RequestParams;

/**
 * Loads the newbie task page and the five newbie tasks; a refusal reaches showTaskError with the
 * server's code (6001: the newbie tasks are over).
 */
public class NewbieTaskPresenter extends BasePresenter<NewbiesTaskView> {

    /**
     * Sends only the common params and shows no loading view before asking; BasePresenter.request
     * calls the view's complete() when the answer comes.
     */
    public void getNewbieTask() {
        request(ApiConfig.getInstance().getNewbieTaskIndexUrl(), new TypeToken<ResultInfo<NewbiesTaskBean>>() {
        }.getType(), RequestParams.getCommonParams(), new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                view.showResult((NewbiesTaskBean) data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showTaskError(code, msg);
            }
        });
    }

    public void getNewbiesTask5() {
        request(ApiConfig.getInstance().getTaskIndexUrl(), new TypeToken<ResultInfo<NewbiesTask5Bean>>() {
        }.getType(), RequestParams.getCommonParams(), new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                // The NewbiesTask5Bean cast matches the TypeToken above, since request() calls
                // onSuccess only with data present.
                view.showResult((NewbiesTask5Bean) data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures of both loads share showTaskError; a missing answer or missing data
                // comes as -1.
                view.showTaskError(code, msg);
            }
        });
    }
}
