/*
 * Inflates its own title layout into itself, puts the layout tag's android:text into the title,
 * and hands taps on the back button to the listener set through setOnTitleClickListener.
 */
package com.green.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.green.R;

/**
 * A page's title bar: a back button and the title given as android:text in the layout.
 */
public class CustomTitleView extends RelativeLayout {

    public interface OnTitleClickListener {
        void onBackClick(View v);
    }

    /**
     * Stays null until a listener is set, and until then a tap on back does nothing at all.
     */
    public OnTitleClickListener onTitleClickListener;

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_custom_title, this, true);
        // Index 0 of the returned array is android.R.attr.text, the only attribute requested;
        // recycle hands the array back once the text is read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_title)).setText(array.getText(0));
        array.recycle();
        findViewById(R.id.tv_title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleClickListener != null) {
                    onTitleClickListener.onBackClick(v);
                }
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.onTitleClickListener = listener;
    }
}
