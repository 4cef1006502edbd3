package com.green.index.bean;

/**
 * A game of a list: opened by jump_url, or by adlink in the app's web page; ad type "3" needs a
 * registration for its task first.
 */
public class GameInfo {
    private String adid;
    private String adname;
    private String adlink;
    private String jump_url;
    private String ad_type;
    private String cpa_type;
    private String task_id;
    private String icon;
    private String intro;

    public String getAdid() {
        return adid;
    }

    public String getAdname() {
        return adname;
    }

    public String getAdlink() {
        return adlink;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getCpa_type() {
        return cpa_type;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntro() {
        return intro;
    }
}
