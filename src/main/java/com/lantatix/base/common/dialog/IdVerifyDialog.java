package com.lantatix.base.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lantatix.base.R;

/**
 * Asks for the real name and the id card number and hands them to the listener; it stays open
 * (back does not close it) until the screen dismisses it.
 */
public class IdVerifyDialog extends Dialog {

    public interface OnVerifyListener {
        void onVerify(String name, String id);
    }

    private OnVerifyListener listener;

    public IdVerifyDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lantatix_dialog_id_verify);
        setCancelable(false);
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVerify(((EditText) findViewById(R.id.verify_name)).getText().toString().trim(),
                            ((EditText) findViewById(R.id.verify_id)).getText().toString().trim());
                }
            }
        });
    }

    public void setOnVerifyListener(OnVerifyListener listener) {
        this.listener = listener;
    }
}
