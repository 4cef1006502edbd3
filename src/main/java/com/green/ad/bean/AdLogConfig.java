package com.green.ad.bean;

/**
 * One ad event for the ad log: which ad, where, and what happened.
 */
public class AdLogConfig {
    public String ad_source;
    public String code_id;
    public String ad_position;
    public String event;
}
