/*
 * Wraps an inflated layout with a loading part and a message text; the message serves as both the
 * empty text and the error text, and a tap on it calls the refresh listener. Showing a message
 * hides the loading part first, but showing the loading part does not hide the message.
 */
package com.green.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.green.R;

/**
 * A list's loading, empty and error states. It starts loading; a tap on a message that is
 * showing asks the listener to load again.
 */
public class DataLoadingView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final View loadingView;
    private final TextView messageView;
    private OnRefreshListener onRefreshListener;

    public DataLoadingView(Context context) {
        super(context);
        // Attached to this frame, so the two views below are found inside it.
        LayoutInflater.from(context).inflate(R.layout.view_data_loading, this, true);
        loadingView = findViewById(R.id.layout_loading);
        messageView = findViewById(R.id.tv_loading_message);
        // The tap listener is set once here; with no refresh listener set, a tap does nothing.
        messageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setHeight(int height) {
        // Replaces any layout params with full width and the given height in pixels.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void stopLoading() {
        hideLoading();
    }

    public void setErrorText(CharSequence text) {
        messageView.setText(text);
    }

    public void showError() {
        // Loading is hidden first, so this call never leaves the loading part and the message
        // showing together.
        hideLoading();
        messageView.setVisibility(VISIBLE);
    }

    public void hideError() {
        messageView.setVisibility(GONE);
    }

    public void showTipText(CharSequence text) {
        setErrorText(text);
        showError();
    }

    /**
     * The empty and error states differ only in their text; both go through showTipText.
     */
    public void showEmptyView(String message) {
        showTipText(message);
    }

    public void showErrorView(String message) {
        showTipText(message);
    }
}
