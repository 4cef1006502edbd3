/*
 * Presenter used as a request facade: each public method picks an ApiConfig URL and a response
 * type, builds the form with params, and hands all of it to BasePresenter.request with the
 * caller's listener. Most answers are parsed as ResultInfo<Object>; the login and user lookups use
 * ResultInfo<UserInfo>, and the ad list and the config use their own types. None of the methods
 * keeps state between calls.
 */
package app.main.user.request;

import com.google.gson.reflect.TypeToken;
import com.green.ad.bean.AdLogConfig;
import com.green.base.bean.NetLogInfo;
import com.green.cpa.upload.bean.UploadObjectInfo;
import com.green.index.bean.GameInfo;
import com.green.splash.bean.AppConfigBean;
import com.green.user.bean.UserInfo;
import com.http.domain.ResultInfo;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import app.core.base.BasePresenter;
import app.core.base.listener.NewbiesRewardListener;
import app.core.net.http.RequestParams;
import app.user.callback.UserBaseView;

/**
 * UserManager's requests: each posts the user's common params and its own to an ApiConfig URL,
 * and answers the listener with the parsed data or the server's error.
 */
public class RequestManager extends BasePresenter<UserBaseView> {

    /**
     * Built once and shared, since a TypeToken's anonymous subclass captures the generic type that
     * Gson parses into.
     */
    private static final Type OBJECT = new TypeToken<ResultInfo<Object>>() {
    }.getType();
    private static final Type USER_INFO = new TypeToken<ResultInfo<UserInfo>>() {
    }.getType();

    private ApiConfig api() {
        return ApiConfig.getInstance();
    }

    /**
     * Starts from the common params and adds the pairs. A duplicate key replaces the common value,
     * and an odd trailing key is dropped; e.g. params("id", "7") adds id=7 to imeil, userid and
     * login_token.
     */
    private Map<String, String> params(String... pairs) {
        Map<String, String> params = RequestParams.getCommonParams();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    public void uploadAdLog(AdLogConfig config, NewbiesRewardListener listener) {
        // Sends the four fields of the config as strings under the server's names.
        request(api().getUpLogsUrl(), OBJECT, params("ad_source", config.ad_source, "code_id", config.code_id,
                "ad_position", config.ad_position, "event", config.event), listener);
    }

    public void uploadNetLog(int type, NetLogInfo netLogInfo, String zip, NewbiesRewardListener listener) {
        // The type number is sent as its decimal text, alongside the log's url, code and msg and
        // the zip string.
        request(api().getLogsUrl(), OBJECT, params("type", String.valueOf(type), "url", netLogInfo.url,
                "code", netLogInfo.code, "msg", netLogInfo.msg, "zip", zip), listener);
    }

    public void queryAdSettings(String showAdSource, NewbiesRewardListener listener) {
        request(api().getVideoConfigUrl(), OBJECT, params("ad_source", showAdSource), listener);
    }

    /**
     * id goes out as decimal text; amount is passed through as the caller formatted it.
     */
    public void submitWithdraw(int id, String reason, String desc, String amount, NewbiesRewardListener listener) {
        request(api().getWithDraw2Url(), OBJECT, params("id", String.valueOf(id), "reason", reason,
                "desc", desc, "amount", amount), listener);
    }

    public void bindAlipay(String type, String alipayAccount, NewbiesRewardListener listener) {
        request(api().getBindAlipayUrl(), OBJECT, params("type", type, "alipay_account", alipayAccount), listener);
    }

    /**
     * Registers the user for an ad task; the server accepts or refuses it.
     */
    public void register(String adid, String taskId, String cpaType, NewbiesRewardListener listener) {
        request(api().getJoinUrl(), OBJECT, params("adid", adid, "task_id", taskId, "cpa_type", cpaType), listener);
    }

    public void loginByPhone(String phone, String codeType, String smsCode, NewbiesRewardListener listener) {
        // The answer is parsed as UserInfo, unlike the plain Object of the code requests.
        request(api().getLoginUrl(), USER_INFO, params("phone", phone, "code_type", codeType, "sms_code", smsCode), listener);
    }

    public void fetchUserInfo(NewbiesRewardListener listener) {
        // Sends only the common params, with no fields of its own.
        request(api().getPersonalCenterUrl(), USER_INFO, params(), listener);
    }

    public void sendVerifyCode(String phone, String activity, String codeType, NewbiesRewardListener listener) {
        // Shares the send-SMS URL with sendSmsCode but adds code_type.
        request(api().getSendSmsUrl(), OBJECT, params("phone", phone, "activity", activity, "code_type", codeType), listener);
    }

    public void loadAdList(String id, String size, NewbiesRewardListener listener) {
        // The type token is built on each call; the answer is parsed as a list of GameInfo.
        request(api().getNewGameAdUrl(), new TypeToken<ResultInfo<List<GameInfo>>>() {
        }.getType(), params("id", id, "size", size), listener);
    }

    public void uploadCpaInfo(UploadObjectInfo uploadObjectInfo, NewbiesRewardListener listener) {
        request(api().getCpaReportStateUrl(), OBJECT, params("adid", uploadObjectInfo.adid,
                "object_key", uploadObjectInfo.object_key, "url", uploadObjectInfo.url), listener);
    }

    public void checkSmsCode(String phone, String code, NewbiesRewardListener listener) {
        request(api().getCheckMobileUrl(), OBJECT, params("phone", phone, "sms_code", code), listener);
    }

    public void sendSmsCode(String phone, String activity, NewbiesRewardListener listener) {
        // Same URL as sendVerifyCode, but without code_type.
        request(api().getSendSmsUrl(), OBJECT, params("phone", phone, "activity", activity), listener);
    }

    public void fetchConfig(NewbiesRewardListener listener) {
        // Sends only the common params and parses the answer as AppConfigBean.
        request(api().getAppConfigUrl(), new TypeToken<ResultInfo<AppConfigBean>>() {
        }.getType(), params(), listener);
    }

    public void requestUserInfo(String account, NewbiesRewardListener listener) {
        // Looks a user up by account on the user info URL; like the login answer, the result is
        // parsed as UserInfo.
        request(api().getUserInfoUrl(), USER_INFO, params("account", account), listener);
    }
}
