package com.green.index.bean;

/**
 * An item of the home page's header.
 */
public class IndexHeaderItem {

    /**
     * Banners of other ad platforms shown above a game list.
     */
    public static class OtherAdsBean {
    }
}
