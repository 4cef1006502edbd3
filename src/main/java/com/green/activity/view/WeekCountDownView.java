package com.green.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.green.activity.bean.ActivityWeekItem;

import java.util.Locale;

/**
 * The time left until the stage's end, counted down each second once started.
 */
public class WeekCountDownView extends TextView {

    private String title;
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis() / 1000;
            if (left <= 0) {
                setText(title + " 已结束");
                return;
            }
            setText(String.format(Locale.CHINA, "%s %d天 %02d:%02d:%02d", title, left / 86400,
                    left % 86400 / 3600, left % 3600 / 60, left % 60));
            postDelayed(this, 1000);
        }
    };

    public WeekCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ActivityWeekItem item) {
        title = item.getTitle() == null ? "" : item.getTitle();
        endTime = item.getEnd_time();
    }

    /**
     * Shows the time left now and then each second; a second start replaces the first.
     */
    public void start() {
        removeCallbacks(tick);
        tick.run();
    }
}
