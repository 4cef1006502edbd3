package com.green.base.bean;

/**
 * How the user reaches customer service.
 */
public class CustomerServerBean {
    public String qq;
    public String wx;
    public String url;
}
