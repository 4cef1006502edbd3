package com.green.activity.bean;

/**
 * A received red packet: its money, the red-packet balance after it and the server's words on it.
 */
public class NewbiesRedReceiveBean {

    private String money;
    private String exchange_coupon;
    private String msg;

    public String getMoney() {
        return money;
    }

    public String getExchange_coupon() {
        return exchange_coupon;
    }

    public String getMsg() {
        return msg;
    }
}
