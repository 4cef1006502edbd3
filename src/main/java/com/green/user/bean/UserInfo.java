/*
 * Holds a user's account data with getters only; nothing in the class sets its fields. Yes-or-no
 * values such as check-in, registration and binding state, as well as the balance, are kept as
 * strings rather than booleans or numbers. The nested beans group the bind_wx values, the gift
 * config, the default ad source and the personal_center bubble value.
 */
package com.green.user.bean;

public class UserInfo {
    private String userid;
    private String nickname;
    private String phone;
    private String avatar;
    private String usertoken;
    /**
     * Flags are strings, so callers compare them as text, not as booleans.
     */
    private String is_done_checkin;
    private String is_register;
    private String bind_alipay;
    private BindWxBean bind_wx;
    private GiveConfigBean give_config;
    private String mentor_expert;
    private DefaultShowAdBean default_show_ad;
    private BubbleBean bubble;
    /**
     * The balance is kept as a string, not as a number.
     */
    private String balance;

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public String getIs_done_checkin() {
        return is_done_checkin;
    }

    public String getIs_register() {
        return is_register;
    }

    public String getBind_alipay() {
        return bind_alipay;
    }

    public BindWxBean getBind_wx() {
        return bind_wx;
    }

    public GiveConfigBean getGive_config() {
        return give_config;
    }

    public String getMentor_expert() {
        return mentor_expert;
    }

    public DefaultShowAdBean getDefault_show_ad() {
        return default_show_ad;
    }

    public BubbleBean getBubble() {
        return bubble;
    }

    public String getBalance() {
        return balance;
    }

    public static class BindWxBean {
        private String wx_bind;
        private String appid;
        private String appsecret;

        public String getWx_bind() {
            return wx_bind;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppsecret() {
            return appsecret;
        }
    }

    /**
     * The gift a new user is given.
     */
    public static class GiveConfigBean {
        /**
         * A public field, unlike the other beans, which use private fields with getters.
         */
        public String money;
    }

    public static class DefaultShowAdBean {
        private String ad_source;

        public String getAd_source() {
            return ad_source;
        }
    }

    public static class BubbleBean {
        private String personal_center;

        public String getPersonal_center() {
            return personal_center;
        }
    }
}
