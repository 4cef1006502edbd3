/*
 * A vertical list whose first child is a coloured title label and whose other children are one
 * text row per task. setData replaces every row but the label. A tap on a row records an event
 * under the source given to setTitle, then jumps to the task's jump_url.
 */
package com.green.user.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.green.R;
import com.green.index.bean.GameInfo;
import com.green.util.ScreenUtils;

import java.util.List;

import app.core.router.IntentUtils;
import app.core.router.stat.StatisticsManager;

/**
 * Recommended tasks under a title label; a tap on a task counts the source's event and opens the
 * task's jump_url.
 */
public class SignRecommendTaskView extends LinearLayout {

    private final TextView label;
    /**
     * Read at tap time, so a setTitle after setData still changes the event that existing rows
     * record.
     */
    private String source;

    public SignRecommendTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        label.setPadding(ScreenUtils.dp2px(8), ScreenUtils.dp2px(4), ScreenUtils.dp2px(8), ScreenUtils.dp2px(4));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setTitle(String title, String source) {
        label.setText(title);
        this.source = source;
    }

    public void setData(List<GameInfo> tasks) {
        // Child 0 is the label added by the constructor, so removing from index 1 clears only
        // earlier rows; with no rows, the count removed is zero.
        removeViews(1, getChildCount() - 1);
        if (tasks == null) {
            // Null clears the rows and adds none.
            return;
        }
        for (final GameInfo task : tasks) {
            TextView row = new TextView(getContext());
            row.setText(task.getAdname() + "\n" + task.getIntro());
            row.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            row.setPadding(0, ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(8));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().onEvent(source);
                    IntentUtils.jump(task.getJump_url());
                }
            });
            addView(row);
        }
    }
}
