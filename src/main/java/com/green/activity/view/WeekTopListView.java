/*
 * Builds a ranking block in code. setData clears any earlier state, adds a header with the user's
 * rank and up to VISIBLE_ROWS two-column rows, and fills them through showRows. When the list is
 * longer than the rows, a main-thread handler keeps advancing the start index so the shown window
 * rolls and wraps around. release stops that and empties the view.
 */
package com.green.activity.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.green.R;
import com.green.activity.bean.WeekTopTask;
import com.green.util.ScreenUtils;

import java.util.List;

/**
 * The weekly ranking: the user's place, then up to VISIBLE_ROWS rows; a longer list rolls up one
 * row every ROLL_MILLIS until release.
 */
public class WeekTopListView extends LinearLayout {

    public static final int VISIBLE_ROWS = 5;
    public static final long ROLL_MILLIS = 3000;

    /**
     * Null between release and the next setData. roll and showRows read it, so pending callbacks
     * must be removed first, as release does.
     */
    private List<WeekTopTask> list;
    /**
     * Index of the entry in the first row; always kept below list.size().
     */
    private int first;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            // With 7 entries, first goes 4, 5, 6, then wraps to 0.
            first = (first + 1) % list.size();
            showRows();
            handler.postDelayed(this, ROLL_MILLIS);
        }
    };

    public WeekTopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(String myLevel, List<WeekTopTask> list) {
        // Clears old rows and any pending roll, so repeated calls neither stack rows nor start a
        // second rolling loop.
        release();
        this.list = list;
        first = 0;
        addView(text("我的排名：" + (myLevel == null ? "" : myLevel), R.color.text_dark));
        // A null or empty list gives only the header.
        int rows = list == null ? 0 : Math.min(list.size(), VISIBLE_ROWS);
        for (int i = 0; i < rows; i++) {
            LinearLayout row = new LinearLayout(getContext());
            TextView name = text("", R.color.text_dark);
            // Zero width with weight 1 lets the title take whatever room the money column leaves.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            row.addView(text("", R.color.colorAccent));
            addView(row);
        }
        showRows();
        if (list != null && list.size() > VISIBLE_ROWS) {
            handler.postDelayed(roll, ROLL_MILLIS);
        }
    }

    /**
     * Stops the rolling and drops the rows and the list.
     */
    public void release() {
        handler.removeCallbacks(roll);
        removeAllViews();
        list = null;
    }

    private void showRows() {
        // Child 0 is the header, so child i shows entry first+i-1. For example, with 7 entries and
        // first 3 the rows show entries 3, 4, 5, 6 and 0, numbered 4 to 7 and then 1. With no rows
        // the loop never reads the list.
        for (int i = 1; i < getChildCount(); i++) {
            int index = (first + i - 1) % list.size();
            LinearLayout row = (LinearLayout) getChildAt(i);
            ((TextView) row.getChildAt(0)).setText((index + 1) + ". " + list.get(index).getTitle());
            ((TextView) row.getChildAt(1)).setText(list.get(index).getReward_money());
        }
    }

    private TextView text(String text, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(0, ScreenUtils.dp2px(4), 0, ScreenUtils.dp2px(4));
        return view;
    }
}
