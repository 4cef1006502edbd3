/*
 * Hosts a ViewPager holding a single WeekTopFragment, titled and parameterised from the optional
 * "config" JSON extra, plus a right-side header button that asks AppManager to open page 3.
 * onCreate sets the layout, sizes the header spacer to the status bar height and requests a light
 * status bar. initViews parses the config, builds the pager and selects the page given by the
 * "index" extra.
 */
package com.green.activity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.R;
import com.green.activity.fragment.WeekTopFragment;
import com.green.base.BaseActivity;
import com.green.index.adapter.AppFragmentPagerAdapter;
import com.green.splash.manager.AppManager;
import com.green.util.ScreenUtils;

import app.core.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopActActivity extends BaseActivity {

    /**
     * Null until initViews assigns it; getIndexFromIntent applies its upper clamp only once it is
     * set.
     */
    public ViewPager viewPager;

    /**
     * Returns 0 for a missing intent or empty "index" extra, raises negatives to 0 and, when the
     * pager exists, lowers values past the last page; with one page, "5" becomes 0. A non-numeric
     * extra makes Integer.parseInt throw NumberFormatException.
     */
    public final int getIndexFromIntent(Intent intent) {
        if (null == intent) {
            return 0;
        }
        String indexExtra = intent.getStringExtra("index");
        if (TextUtils.isEmpty(indexExtra)) {
            return 0;
        }
        int index = Integer.parseInt(indexExtra);
        if (index < 0) {
            index = 0;
        }
        if (null != viewPager) {
            if (null != viewPager && index > viewPager.getAdapter().getCount() - 1) {
                index = viewPager.getAdapter().getCount() - 1;
            }
        }
        return index;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        String config = getIntent().getStringExtra("config");
        // Defaults stay in effect when config is missing, not valid JSON, or lacks non-empty
        // values.
        String weekTitle = "黄金周榜", week = "0";
        if (!TextUtils.isEmpty(config)) {
            JSONObject object = null;
            try {
                object = new JSONObject(config);
                // optString returns an empty string for a missing key, so the emptiness check
                // keeps the default.
                if (!TextUtils.isEmpty(object.optString("week_title"))) {
                    weekTitle = object.optString("week_title");
                }
                if (!TextUtils.isEmpty(object.optString("week_activity"))) {
                    week = object.optString("week_activity");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // viewPager is still unassigned here on the first call, so only the lower bound of 0 is
        // applied to this index.
        int index = getIndexFromIntent(getIntent());
        ImageView ivBack = findViewById(R.id.iv_left);
        ivBack.setColorFilter(Color.parseColor("#666666"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.title_view);
        tvTitle.setText(weekTitle);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        List<Fragment> fragments = new ArrayList<>();
        // The week value from config, or "0" by default, is passed to the single fragment.
        fragments.add(WeekTopFragment.newInstance(week));
        AppFragmentPagerAdapter adapter = new AppFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(index);
        View layoutRight = findViewById(R.id.rl_right);
        layoutRight.setVisibility(View.VISIBLE);
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().openPage(TopActActivity.this, 3);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_top_v_2);
        // The header spacer is given exactly the status bar height.
        findViewById(R.id.cl_header).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        // Requests the light status bar style for this page.
        StatusBarHelper.setLightStatusBar(true, this);
    }
}
