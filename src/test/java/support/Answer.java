package support;

import app.core.base.listener.NewbiesRewardListener;

/**
 * Keeps a request's answer: the data, or "code:msg" for a failure.
 */
public class Answer implements NewbiesRewardListener {
    public volatile Object value;

    @Override
    public void onSuccess(Object data) {
        value = data;
    }

    @Override
    public void onFailure(int code, String msg) {
        value = code + ":" + msg;
    }
}
