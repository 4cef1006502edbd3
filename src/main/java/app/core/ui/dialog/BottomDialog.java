/*
 * Dialog whose setCustomView installs the content and then restyles the window: transparent
 * background, bottom gravity, full width. The setters return this, so calls can be chained after
 * create.
 */
package app.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog at the bottom of the screen, across its width, holding a custom view.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // This must come before setContentView, which setCustomView calls later; requesting a
        // window feature after content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static BottomDialog create(Context context) {
        return new BottomDialog(context);
    }

    public BottomDialog setCustomView(View view) {
        setContentView(view);
        Window window = getWindow();
        // Replaces the default dialog frame, so only the custom view's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public BottomDialog setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public BottomDialog setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
