package com.green.base.bean;

/**
 * A failed request for the network log.
 */
public class NetLogInfo {
    public String url;
    public String code;
    public String msg;
}
