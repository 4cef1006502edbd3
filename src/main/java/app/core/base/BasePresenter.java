package app.core.base;

import com.http.domain.ResultInfo;

import java.lang.reflect.Type;
import java.util.Map;

import app.core.AppContext;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.HttpClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * A screen's presenter: the view is held between attachView and detachView.
 */
public class BasePresenter<V extends BaseView> {

    public V view;
    protected boolean loading;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Posts the params to the url and answers on the main thread: the data for code 1, else the
     * server's code and message; no answer or no data gives -1. The view's complete() runs first;
     * a view detached meanwhile gets nothing.
     */
    protected <T> void request(String url, Type type, Map<String, String> params, final NewbiesRewardListener listener) {
        loading = true;
        HttpClient.getInstance(AppContext.getContext()).<ResultInfo<T>>request(url, type, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<T>>() {
                    @Override
                    public void call(ResultInfo<T> resultInfo) {
                        loading = false;
                        if (view == null) {
                            return;
                        }
                        view.complete();
                        if (resultInfo == null) {
                            listener.onFailure(-1, "请求失败,请检查网络连接状态");
                        } else if (resultInfo.getCode() != 1) {
                            listener.onFailure(resultInfo.getCode(), resultInfo.getMsg());
                        } else if (resultInfo.getData() == null) {
                            listener.onFailure(-1, resultInfo.getMsg());
                        } else {
                            listener.onSuccess(resultInfo.getData());
                        }
                    }
                });
    }
}
