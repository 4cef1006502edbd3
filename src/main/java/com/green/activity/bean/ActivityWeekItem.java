/*
 * Holds one row of the weekly top list. getItemType returns item_type so a multi-type adapter can
 * choose the row's layout. The class has only getters, so every field keeps whatever value it was
 * filled with.
 */
package com.green.activity.bean;

import com.green.index.bean.GameInfo;

import java.util.List;

import app.core.base.adapter.BaseAdapter;

/**
 * One row of the weekly top page; item_type (0 to 9) says which of its fields the row shows.
 */
public class ActivityWeekItem implements BaseAdapter.MultiItem {
    /**
     * Not checked against the other fields, so code reading a field for a row of another type must
     * allow for null.
     */
    private int item_type;
    private String title;
    private String text;
    private String image;
    /**
     * Width, height and magin are strings; a caller needing numbers must parse them.
     */
    private String width;
    private String height;
    private String magin;
    private String my_level;
    private List<WeekTopTask> item_list;
    private List<BannerInfo> ad_config;
    private WeekStageInfo item_stage;
    private List<GameInfo> recommend_ad;
    /**
     * WeekCountDownView compares this with the current time in whole seconds; a value at or before
     * now shows the ended text.
     */
    private long end_time;

    @Override
    public int getItemType() {
        return item_type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getMagin() {
        return magin;
    }

    public String getMy_level() {
        return my_level;
    }

    public List<WeekTopTask> getItem_list() {
        return item_list;
    }

    public List<BannerInfo> getAd_config() {
        return ad_config;
    }

    public WeekStageInfo getItem_stage() {
        return item_stage;
    }

    public List<GameInfo> getRecommend_ad() {
        return recommend_ad;
    }

    /**
     * The end of the stage, in seconds since 1970.
     */
    public long getEnd_time() {
        return end_time;
    }
}
