/*
 * Instances come from create and are configured by chained setters. Both buttons dismiss the
 * dialog before calling the listener: cancel calls onCancel and confirm calls onAgree. Closing by
 * back or by an outside touch, where allowed, dismisses the dialog without calling the listener.
 */
package com.lantatix.pick.start.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lantatix.base.R;

/**
 * The service agreement and privacy policy: first their summary to agree to or refuse, or in
 * fullPolicyMode the whole text, closed with one button that counts as onAgree.
 */
public class PrivacyDialog extends Dialog {

    public interface OnPrivacyListener {
        void onCancel();

        void onAgree();
    }

    private OnPrivacyListener listener;

    /**
     * The constructor is private, so instances come from create. setListener must be called before
     * a button is tapped, because the listener is called without a null check.
     */
    private PrivacyDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lantatix_dialog_privacy);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAgree();
            }
        });
    }

    public static PrivacyDialog create(Activity activity) {
        return new PrivacyDialog(activity);
    }

    /**
     * Swaps the summary for the full text and hides cancel, so the only button left reports
     * onAgree.
     */
    public PrivacyDialog fullPolicyMode() {
        ((TextView) findViewById(R.id.dialog_message)).setText(R.string.lantatix_privacy_full);
        ((TextView) findViewById(R.id.dialog_confirm)).setText("我知道了");
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        return this;
    }

    /**
     * Controls whether back closes the dialog, and a dialog closed that way never reaches the
     * listener.
     */
    public PrivacyDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public PrivacyDialog cancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public PrivacyDialog setListener(OnPrivacyListener listener) {
        this.listener = listener;
        return this;
    }
}
