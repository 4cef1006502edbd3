/*
 * Asks for an activity's weekly stage and hands the parsed item list to its view;
 * BasePresenter.request routes the answer.
 */
package app.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.green.activity.bean.ActivityWeekItem;
import com.http.domain.ResultInfo;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import app.activity.view.WeekActivityView;
import app.config.ApiConfig;
import app.core.base.BasePresenter;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.RequestParams;

/**
 * Loads the items of a weekly top stage for its view.
 */
public class WeekActivityPresenter extends BasePresenter<WeekActivityView> {

    /**
     * Built once and reused. The anonymous TypeToken subclass keeps the generic type that erasure
     * would drop, so the answer is parsed as a list of items.
     */
    private static final Type WEEK_ITEMS = new TypeToken<ResultInfo<List<ActivityWeekItem>>>() {
    }.getType();

    /**
     * Loads the stage of the activity id; "0" is the running one.
     */
    public void getWeekItems(String activityId) {
        view.showLoadingView();
        Map<String, String> params = RequestParams.getCommonParams();
        params.put("activity_id", activityId);
        // onSuccess comes only with code 1 and data present, so the cast matches WEEK_ITEMS. Other
        // answers reach showIndexError, with -1 when there was no answer or no data.
        request(ApiConfig.getInstance().getTopActivityUrl(), WEEK_ITEMS, params, new NewbiesRewardListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                view.showWeekItems((List<ActivityWeekItem>) data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showIndexError(code, msg);
            }
        });
    }
}
