package com.lantatix.pick.start.bean;

/**
 * The real-name service's verdict: resp_code "0" refuses the input (resp_message says why), "2"
 * refuses the player, any other code verifies.
 */
public class VerifyResultBean {
    public String resp_code;
    public String resp_message;

    public String getResp_code() {
        return resp_code;
    }

    public String getResp_message() {
        return resp_message;
    }
}
