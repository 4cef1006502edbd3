package com.lantatix.scratch.common.callback;

/**
 * The answer of a request: its data, or the code and message of a failure.
 */
public interface RequestCallback {
    void onSuccess(Object data);

    void onFailure(int code, String message);
}
