/*
 * Builds a dialog without a title from its layout, with chained setters for the texts, the
 * message, the cancel button's visibility and the cancel behavior. Cancel only dismisses the
 * dialog. Confirm dismisses it and then calls onConfirm on the listener, if one is set.
 */
package com.lantatix.base.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lantatix.base.R;

/**
 * A message with a title, a confirm and a cancel button; either button closes it, confirm then
 * tells the listener.
 */
public class CommonDialog extends Dialog {

    /**
     * A class rather than an interface, with an empty onConfirm, so a caller overrides only what
     * it needs; a confirm that isn't overridden does nothing beyond the dismiss.
     */
    public static class OnDialogClickListener {
        public void onConfirm() {
        }
    }

    private OnDialogClickListener listener;

    public CommonDialog(Activity activity) {
        super(activity);
        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lantatix_dialog_common);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * Each setter returns the dialog for chaining and finds its view in the content set by the
     * constructor, so it can be called at any time after construction.
     */
    public CommonDialog setTexts(String title, String confirm, String cancel) {
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_confirm)).setText(confirm);
        ((TextView) findViewById(R.id.dialog_cancel)).setText(cancel);
        return this;
    }

    public CommonDialog setMessage(String message, int gravity) {
        TextView messageView = findViewById(R.id.dialog_message);
        messageView.setText(message);
        // Takes a Gravity value, such as Gravity.CENTER, for the message text.
        messageView.setGravity(gravity);
        return this;
    }

    public CommonDialog setCancelVisibility(int visibility) {
        findViewById(R.id.dialog_cancel).setVisibility(visibility);
        return this;
    }

    public CommonDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CommonDialog cancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }
}
