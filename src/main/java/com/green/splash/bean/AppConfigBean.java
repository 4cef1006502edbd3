package com.green.splash.bean;

import com.green.base.bean.CustomerServerBean;

import java.util.List;

/**
 * The app's configuration from the server: the home pages of each container, the link of the
 * more button, the ad list type and the customer service.
 */
public class AppConfigBean {
    private String adlisttype;
    private CustomerServerBean kefu_service;
    private List<List<PageBean>> index_pages;
    private String more_link;

    public String getAdlisttype() {
        return adlisttype;
    }

    public CustomerServerBean getKefu_service() {
        return kefu_service;
    }

    public List<List<PageBean>> getIndex_pages() {
        return index_pages;
    }

    public String getMore_link() {
        return more_link;
    }
}
