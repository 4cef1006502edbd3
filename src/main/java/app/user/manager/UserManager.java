/*
 * Keeps the signed-in user's profile, token and bindings in one shared object, writes most of them
 * to SpUtils preferences, and passes network calls to a RequestManager it owns. The constructor
 * loads the stored values. Several getters reload a field from preferences whenever it is empty,
 * while other fields live only in memory. saveUserInfo copies a server UserInfo into the fields
 * and clearUserInfo empties the persisted ones; requestUserInfo saves each fetched UserInfo before
 * the caller's listener sees it. Device identifiers are built from IMEI, OAID and Android ID, with
 * fallbacks tried in a fixed order.
 */
package app.user.manager;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.green.MyApplication;
import com.green.ad.bean.AdLogConfig;
import com.green.base.bean.CustomerServerBean;
import com.green.base.bean.NetLogInfo;
import com.green.cpa.upload.bean.UploadObjectInfo;
import com.green.splash.bean.AppConfigBean;
import com.green.user.bean.UserInfo;

import app.user.callback.UserBaseView;
import app.update.AppConfigManager;

import app.core.base.listener.NewbiesRewardListener;
import app.main.user.request.RequestManager;
import app.core.util.DensityUtils;
import app.common.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements UserBaseView so that it can be attached to its RequestManager as the view; both view
 * callbacks it provides are empty.
 */
public class UserManager implements UserBaseView {

    private RequestManager requestManager;
    private String userId = "";
    private String nickname = "";
    private String phoneNum = "";
    private String avatar = "";
    private String loginToken = "";
    /**
     * Starts as null; getBalance turns an empty value into "0.00".
     */
    private String cashBalance;
    private String todayIncome = "0.0";
    private String oaid;//匿名设备标识符

    private String bindAlipay = "";
    private String bindWx = "";
    private String bindAccount;
    private String withdrawAccount;
    private String checkinDone;
    private String userRole;
    private UserInfo.GiveConfigBean giveConfig;
    private String bubbleTip;

    private String showAdSource;
    private String mentorExpert;

    /**
     * Written only inside the synchronized block of getInstance; volatile makes the assigned
     * instance visible to other threads.
     */
    private static volatile UserManager instance;

    private UserManager() {
        // A RuntimeException while reading preferences is printed and swallowed, and the fields
        // keep whatever was already set. The finally block still creates and attaches the
        // RequestManager.
        try {
            // 从SharedPreferences中取出来
            restoreFromPrefs();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            requestManager = new RequestManager();
            requestManager.attachView(this);
        }
    }

    /**
     * Every call takes the class lock, not only the first, so at most one instance is ever built.
     */
    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (instance == null) {
                instance = new UserManager();
            }
            return instance;
        }
    }

    /**
     * These request methods pass their arguments unchanged, with the caller's listener, to
     * getRequestManager.
     */
    public void uploadAdLog(AdLogConfig config, NewbiesRewardListener listener) {
        getRequestManager().uploadAdLog(config, listener);
    }

    public void uploadNetLog(int type, NetLogInfo netLogInfo, String zip, NewbiesRewardListener listener) {
        getRequestManager().uploadNetLog(type, netLogInfo, zip, listener);
    }

    public void queryAdSettings(String showAdSource, NewbiesRewardListener listener) {
        getRequestManager().queryAdSettings(showAdSource, listener);
    }

    public void submitWithdraw(int id, String reason, String desc, String amount, NewbiesRewardListener listener) {
        getRequestManager().submitWithdraw(id, reason, desc, amount, listener);
    }

    public void bindAlipay(String type, String alipayAccount, NewbiesRewardListener listener) {
        getRequestManager().bindAlipay(type, alipayAccount, listener);
    }

    /**
     * Unlike setBindWx, this keeps the value in memory only; saveUserInfo writes the "bind_alipay"
     * key itself.
     */
    public void setBindAlipay(String account) {
        this.bindAlipay = account;
    }

    /**
     * Persisted under "bind_wx" so that getBindWx can reload it when the field is empty.
     */
    public void setBindWx(String account) {
        this.bindWx = account;
        SpUtils.getInstance().putString("bind_wx", bindWx);
    }

    public void setBindAccount(String bindAccount) {
        this.bindAccount = bindAccount;
    }

    public void setWithdrawAccount(String account) {
        this.withdrawAccount = account;
    }

    public void setGiveConfig(UserInfo.GiveConfigBean giveConfig) {
        this.giveConfig = giveConfig;
    }

    public void register(String adid, String taskId, String cpaType, NewbiesRewardListener listener) {
        getRequestManager().register(adid, taskId, cpaType, listener);
    }

    public void setCheckinDone(String checkinDone) {
        this.checkinDone = checkinDone;
        SpUtils.getInstance().putString("is_done_checkin", checkinDone);
    }


    // 通过手机号+验证码登录
    public void loginByPhone(String phone, String codeType, String smsCode, NewbiesRewardListener listener) {
        getRequestManager().loginByPhone(phone, codeType, smsCode, listener);
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        SpUtils.getInstance().putString("login_token", loginToken);
    }

    /**
     * Copies one server UserInfo into the fields through the persisting setters. Id, nickname,
     * phone, avatar and check-in state are overwritten even with empty values, while the token and
     * Alipay binding are kept when the new value is empty.
     */
    public void saveUserInfo(UserInfo userInfo) {
        setUserId(userInfo.getUserid());
        setNickname(userInfo.getNickname());
        setPhoneNum(userInfo.getPhone());
        setAvatar(userInfo.getAvatar());
        setCheckinDone(userInfo.getIs_done_checkin());
        if (!TextUtils.isEmpty(userInfo.getUsertoken())) {
            setLoginToken(userInfo.getUsertoken());
        }
        if (!TextUtils.isEmpty(userInfo.getBind_alipay())) {
            setBindAlipay(userInfo.getBind_alipay());
            SpUtils.getInstance().putString("bind_alipay", userInfo.getBind_alipay());
        }
        // When the WeChat binding object exists, its wx_bind flag is stored. For any flag other
        // than "1", the appid and appsecret from that object are saved as well.
        if (userInfo.getBind_wx() != null) {
            setBindWx(userInfo.getBind_wx().getWx_bind());
            if (!"1".equals(userInfo.getBind_wx().getWx_bind())) {
                SpUtils.getInstance().putString("bind_wx_appsecret", userInfo.getBind_wx().getAppsecret());
                SpUtils.getInstance().putString("bind_wx_appid", userInfo.getBind_wx().getAppid());
            }
        }
        // The current time goes under "regist_time" only when is_register is "1".
        if ("1".equals(userInfo.getIs_register())) {
            SpUtils.getInstance().putLong("regist_time", System.currentTimeMillis());
        }
        // Assigned directly, so a missing give_config or mentor_expert sets the field back to
        // null; neither is persisted.
        this.giveConfig = userInfo.getGive_config();
        this.mentorExpert = userInfo.getMentor_expert();

        // Without default_show_ad, the source is set and persisted as an empty string, not left
        // unchanged.
        if (userInfo.getDefault_show_ad() != null) {
            setShowAdSource(userInfo.getDefault_show_ad().getAd_source());
        } else {
            setShowAdSource("");
        }

        // A missing bubble object gives "0"; otherwise personal_center is taken as is.
        this.bubbleTip = userInfo.getBubble() == null ? "0" : userInfo.getBubble().getPersonal_center();
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        SpUtils.getInstance().putString("nickname", this.nickname);
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
        SpUtils.getInstance().putString("oaid", this.oaid);
    }

    public void setBubbleTip(String tip) {
        this.bubbleTip = tip;
    }



    /**
     * Empties the fields and preference keys written by the persisting setters, plus bindAlipay
     * and bubbleTip. oaid, regist_time, the WeChat appid and appsecret, and memory-only fields
     * such as giveConfig, userRole, cashBalance and withdrawAccount are left unchanged. Afterwards
     * isLoggedIn returns false.
     */
    public void clearUserInfo() {
        userId = "";
        nickname = "";
        loginToken = "";
        avatar = "";
        phoneNum = "";
        bindAlipay = "";
        bindWx = "";
        checkinDone = "";
        showAdSource = "";
        bubbleTip = "";
        SpUtils.getInstance().putString("user_id", "");
        SpUtils.getInstance().putString("nickname", "");
        SpUtils.getInstance().putString("avatar", "");
        SpUtils.getInstance().putString("login_token", "");
        SpUtils.getInstance().putString("phone_num", "");
        SpUtils.getInstance().putString("bind_alipay", "");
        SpUtils.getInstance().putString("bind_wx", "");
        SpUtils.getInstance().putString("is_done_checkin", "");
        SpUtils.getInstance().putString("show_ad_source", "");
    }

    /**
     * Returns null while AppConfigManager has no config.
     */
    public String getAdListType() {
        String adlisttype = null;
        AppConfigBean appConfigBean = AppConfigManager.getInstance().getAppConfig();
        if (appConfigBean != null) {
            adlisttype = appConfigBean.getAdlisttype();
        }
        return adlisttype;
    }

    public void setShowAdSource(String adSource) {
        this.showAdSource = adSource;
        SpUtils.getInstance().putString("show_ad_source", adSource);
    }

    public String getBindAlipay() {
        return bindAlipay;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    /**
     * An empty field triggers a reload from "bind_wx", and the loaded value is kept in the field.
     */
    public String getBindWx() {
        if(TextUtils.isEmpty(bindWx)){
            bindWx = SpUtils.getInstance().getString("bind_wx");
        }
        return bindWx;
    }


    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setPhoneNum(String phone) {
        this.phoneNum = phone;
        SpUtils.getInstance().putString("phone_num", phoneNum);
    }

    public String getBindAccount() {
        return bindAccount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        SpUtils.getInstance().putString("avatar", avatar);
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setUserId(String userid) {
        this.userId = userid;
        SpUtils.getInstance().putString("user_id", userId);
    }

    public void fetchUserInfo(NewbiesRewardListener listener) {
        getRequestManager().fetchUserInfo(listener);
    }


    // 发送验证码
    public void sendVerifyCode(String phone, String activity, String codeType, NewbiesRewardListener listener) {
        getRequestManager().sendVerifyCode(phone, activity, codeType, listener);
    }


    public void loadAdList(String id, String size, NewbiesRewardListener listener) {
        getRequestManager().loadAdList(id, size, listener);
    }

    public void uploadCpaInfo(UploadObjectInfo uploadObjectInfo, NewbiesRewardListener listener) {
        getRequestManager().uploadCpaInfo(uploadObjectInfo, listener);
    }

    public UserInfo.GiveConfigBean getGiveConfig() {
        return giveConfig;
    }

    /**
     * 获取接口请求的请求头部
     *
     * @return 返回存储请求头参数的HahsMap
     */
    public Map<String, String> getRequestHeaders() {
        // Each call gets a new empty map; no header is added.
        return new HashMap<>();
    }


    /**
     * Tries the IMEI, then the OAID, then the Android ID, treating both empty and "0" as missing.
     * With an IMEI of "" and no stored OAID, getOaid returns "0", so the second check moves on and
     * the Android ID is returned.
     */
    public String getDeviceId() {
        String deviceId = DensityUtils.getImei(MyApplication.getInstance().getApplicationContext());
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("0")) {
            deviceId = getOaid();
        }
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("0")) {
            deviceId = getAndroidId();
        }
        return deviceId;
    }



    /**
     * Builds a comma-separated identifier list. The OAID is included only when it is longer than
     * five characters, which drops the "0" from getOaid: OAID "abcdef" with Android ID "x" gives
     * "abcdef,x", and no OAID gives "x".
     */
    public String getDeviceSerial() {
        Context context = MyApplication.getInstance().getApplicationContext();
        // 检测状态权限是否打开
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String oaid = getOaid();
            if (!TextUtils.isEmpty(oaid) && oaid.length() > 5) {
                return oaid + "," + getAndroidId();
            } else {
                return getAndroidId();
            }
        }
        // 判断是否大于android10的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String oaid = getOaid();
            if (!TextUtils.isEmpty(oaid) && oaid.length() > 5) {
                return getOaid() + "," + getAndroidId();
            } else {
                return getAndroidId();
            }
        } else {
            // Each IMEI is followed by a comma, then the OAID and a comma when it is long enough,
            // then the Android ID. Two slots giving "A" and "B", OAID "abcdef" and Android ID "x"
            // give "A,B,abcdef,x".
            StringBuilder deviceIds = new StringBuilder();
            try {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int count = 1;
                // android 6.0以上获取phone count
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    count = telephony.getPhoneCount();
                }
                // android 8.0以上获取device id
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    for (int i = 0; i < count; i++) {
                        String imei = telephony.getImei(i);
                        deviceIds.append(imei);
                        deviceIds.append(",");
                    }
                } else {
                    deviceIds.append(telephony.getDeviceId());
                    deviceIds.append(",");
                }
                // 增加 oaid
                if (!TextUtils.isEmpty(getOaid()) && getOaid().length() > 5) {
                    deviceIds.append(getOaid());
                    deviceIds.append(",");
                }
                deviceIds.append(getAndroidId());
                String deviceId = deviceIds.toString();
                // Strips the trailing comma left when the Android ID is an empty string.
                // getDeviceId is asked again only if nothing at all was appended.
                if (!TextUtils.isEmpty(deviceId)) {
                    if (deviceId.endsWith(",")) {
                        deviceId = deviceId.substring(0, deviceId.length() - 1);
                    }
                } else {
                    deviceId = telephony.getDeviceId();
                }
                return deviceId;
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return getAndroidId();
    }

    public String getCheckinDone() {
        if(TextUtils.isEmpty(checkinDone)){
            checkinDone = SpUtils.getInstance().getString("is_done_checkin");
        }
        return checkinDone;
    }

    public String getLoginToken() {
        if(TextUtils.isEmpty(loginToken)){
            loginToken = SpUtils.getInstance().getString("login_token");
        }
        return loginToken;
    }

    public String getMentorExpert() {
        return mentorExpert;
    }

    public String getUserRole() {
        return userRole;
    }


    public String getNickname() {
        return nickname;
    }

    /**
     * Reloads from "oaid" when the field is empty. It returns "0" instead of an empty string when
     * no OAID is known, which is the value both identifier methods test for.
     */
    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = SpUtils.getInstance().getString("oaid");
        }
        return TextUtils.isEmpty(oaid) ? "0" : oaid;
    }

    public String getBubbleTip() {
        return bubbleTip;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Creates and attaches a RequestManager if none exists; every network method in this class
     * goes through here.
     */
    public RequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = new RequestManager();
            requestManager.attachView(this);
        }
        return requestManager;
    }


    /**
     * Passes the userId field directly, without the preferences fallback that getUserId applies.
     */
    public void loadUserInfo(final NewbiesRewardListener listener) {
        requestUserInfo(userId, listener);
    }

    public synchronized CustomerServerBean getKefuService(){
        CustomerServerBean customerServerBean = null;
        AppConfigBean appConfigBean = AppConfigManager.getInstance().getAppConfig();
        if(appConfigBean != null){
            customerServerBean = appConfigBean.getKefu_service();
        }
        return customerServerBean;
    }


    public String getShowAdSource() {
        if(TextUtils.isEmpty(showAdSource)){
            showAdSource = SpUtils.getInstance().getString("show_ad_source");
        }
        return showAdSource;
    }

    public void checkSmsCode(String phone, String code, NewbiesRewardListener listener) {
        getRequestManager().checkSmsCode(phone,code, listener);
    }

    /**
     * A null or empty balance is replaced with "0.00" and kept, so callers never get null or an
     * empty string.
     */
    public String getBalance() {
        if (TextUtils.isEmpty(cashBalance)) {
            cashBalance = "0.00";
        }
        return cashBalance;
    }

    public String getTodayIncome() {
        return todayIncome;
    }


    private String getAndroidId() {
        ContentResolver contentResolver = MyApplication.getInstance().getApplicationContext().getContentResolver();
        return Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID);
    }


    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        if(TextUtils.isEmpty(userId)){
            userId = SpUtils.getInstance().getString("user_id");
        }
        return userId;
    }

    public void sendSmsCode(String phone, String activity, NewbiesRewardListener listener) {
        getRequestManager().sendSmsCode(phone, activity, listener);
    }

    /**
     * Reads the userId and loginToken fields directly, so unlike getUserId and getLoginToken it
     * does not reload them from preferences. Both must be non-empty.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(loginToken);
    }

    @Override
    public void complete() {
        // 未使用
    }

    @Override
    public void showErrorView() {
        // 未使用
    }


    /**
     * 从SharedPreferences获取
     */
    private void restoreFromPrefs() {
        // userId, loginToken, phone and the binding and check-in fields take the stored value as
        // is. nickname and avatar keep their "" defaults when the stored value is null. oaid and
        // showAdSource are not read here, because their getters load them when empty.
        userId = SpUtils.getInstance().getString("user_id");
        loginToken = SpUtils.getInstance().getString("login_token");
        if (SpUtils.getInstance().getString("nickname") != null) {
            nickname = SpUtils.getInstance().getString("nickname");
        }
        if (SpUtils.getInstance().getString("avatar") != null) {
            avatar = SpUtils.getInstance().getString("avatar");
        }
        phoneNum = SpUtils.getInstance().getString("phone_num");
        bindAlipay = SpUtils.getInstance().getString("bind_alipay");
        bindWx = SpUtils.getInstance().getString("bind_wx");
        checkinDone = SpUtils.getInstance().getString("is_done_checkin");
    }


    /**
     * 配置信息更新
     */
    public void fetchConfig(NewbiesRewardListener listener){
        getRequestManager().fetchConfig(listener);
    }

    /**
     * 请求用户信息
     * @param account
     */
    public void requestUserInfo(String account, NewbiesRewardListener listener) {
        // 获取到账户信息
        getRequestManager().requestUserInfo(account, new NewbiesRewardListener() {
            @Override
            public void onSuccess(Object data) {
                // Only a UserInfo result is saved and passed on. A null or other-typed result
                // reaches neither callback of the caller's listener.
                if (data != null && data instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) data;
                    // Saving comes first, so the listener can already read the updated fields
                    // through the getters.
                    saveUserInfo(userInfo);
                    if(null != listener){
                        listener.onSuccess(userInfo);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are forwarded unchanged when a listener was given, and stored user data
                // is left as it was.
                if(null != listener){
                    listener.onFailure(code, msg);
                }
            }
        });
    }



}
