/*
 * Builds one text tab per page from a list, marks one as selected by colour, and reports taps on a
 * tab or on the more button to a single listener. setTabs rebuilds every tab and selects the given
 * position without notifying, while a tap on a tab both selects and notifies.
 */
package com.green.index.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.green.R;
import com.green.splash.bean.PageBean;

import java.util.List;

/**
 * The home page's row of tabs, one per page, and its more button.
 */
public class IndexTopMenuLayout extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabSelected(int index);

        void onMoreClick();
    }

    private final LinearLayout tabsLayout;
    private OnTabChangeListener listener;

    public IndexTopMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_index_top_menu, this, true);
        tabsLayout = findViewById(R.id.layout_tabs);
        findViewById(R.id.tv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setTabs(List<PageBean> pages, int position) {
        // All old tabs are dropped, so the tab count always matches the latest page list.
        tabsLayout.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(pages.get(i).getTitle());
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            int padding = getResources().getDimensionPixelSize(R.dimen.index_tab_padding);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index, true);
                }
            });
            tabsLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Selecting without notify avoids a callback for the initial tab; a position outside the
        // list leaves every tab unselected.
        selectTab(position, false);
    }

    /**
     * Marks the tab selected; with notify the listener switches to its page.
     */
    public void selectTab(int index, boolean notify) {
        // Every child is cast to TextView, which holds as long as only setTabs adds views to
        // tabsLayout.
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.colorAccent : R.color.text_dark));
        }
        // With no listener set, the tab still changes colour.
        if (notify && listener != null) {
            listener.onTabSelected(index);
        }
    }
}
