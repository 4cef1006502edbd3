package com.green.splash.bean;

/**
 * A home page tab: its title, what it shows (type "1" the home page, "2" the H5 games, any other
 * an empty page) and whether it opens first.
 */
public class PageBean {
    private String title;
    private String type;
    private String target_id;
    private String is_default;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getIs_default() {
        return is_default;
    }
}
