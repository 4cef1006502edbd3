package app.core.base.listener;

/**
 * The answer to a request: the parsed data, or the server's code and message.
 */
public interface NewbiesRewardListener {
    void onSuccess(Object data);

    void onFailure(int code, String msg);
}
