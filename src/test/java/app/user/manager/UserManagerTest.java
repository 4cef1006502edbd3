/*
 * Drives UserManager's requests against the test backend. Tests read the backend's user object to
 * check effects and edit it to shape the next reply. Each call gets a fresh Answer as its
 * callback, and await hands back the first non-null value stored in it. As the assertions show,
 * failures arrive as strings of code, colon and message. Other results are objects, so a check
 * that a result is not a String means success.
 */
package app.user.manager;

import android.Manifest;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.green.index.bean.GameInfo;
import com.green.user.bean.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.util.SpUtils;
import support.AppTesting;
import support.Answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserManagerTest extends AppTesting {

    /**
     * Waits until the answer holds a value and returns it. If the callback never stores a value,
     * the test cannot pass this point.
     */
    private static Object await(Answer answer) {
        waitUntil(() -> answer.value != null);
        return answer.value;
    }

    /**
     * The backend's user object, which tests change so that the next request sees different data.
     */
    private JsonObject user() {
        return backend.state().getAsJsonObject("user");
    }

    @Test
    public void aSentCodeLogsInAndTheSavedUserSurvivesANewManager() throws Exception {
        UserManager manager = UserManager.getInstance();
        // A three-digit number is refused with code 0 before any code is sent.
        assertEquals("0:请输入正确的手机号", await(answer(a -> manager.sendSmsCode("123", "login", a))));
        await(answer(a -> manager.sendVerifyCode("13800000000", "login", "1", a)));
        // Reads the code the backend issued, so the test can send it back as the right one.
        String code = user().getAsJsonObject("sms_codes").get("13800000000").getAsString();
        // Sends 000000, or 111111 when the real code happens to be 000000, so the sent code always
        // differs from the real one and the check must fail.
        assertEquals("0:验证码错误", await(answer(a -> manager.checkSmsCode("13800000000", "000000".equals(code) ? "111111" : "000000", a))));
        assertFalse(await(answer(a -> manager.checkSmsCode("13800000000", code, a))) instanceof String);
        UserInfo login = (UserInfo) await(answer(a -> manager.loginByPhone("13800000000", "1", code, a)));
        assertEquals("13800000000", login.getPhone());
        // A phone login alone still leaves isLoggedIn false; only after requestUserInfo does it
        // become true.
        assertFalse(manager.isLoggedIn());

        // Sets bind_wx to wx_bind 0 with appid wx-app and drops default_show_ad. The user info
        // must then store the appid under bind_wx_appid and report an empty ad source.
        user().add("bind_wx", new JsonObject());
        user().getAsJsonObject("bind_wx").addProperty("wx_bind", "0");
        user().getAsJsonObject("bind_wx").addProperty("appid", "wx-app");
        user().remove("default_show_ad");
        UserInfo info = (UserInfo) await(answer(a -> manager.requestUserInfo("10001", a)));
        assertEquals("10001", info.getUserid());
        assertTrue(manager.isLoggedIn());
        assertEquals("", manager.getShowAdSource());
        assertEquals("wx-app", SpUtils.getInstance().getString("bind_wx_appid"));

        // An empty usertoken in the reply must not replace the saved token, since the rebuilt
        // manager still returns token-10001.
        user().addProperty("usertoken", "");
        await(answer(a -> manager.requestUserInfo("10001", a)));
        // A fresh instance after the reset must restore the login, the token and the nickname from
        // what was saved.
        resetSingleton("app.user.manager.UserManager");
        UserManager restored = UserManager.getInstance();
        assertTrue(restored.isLoggedIn());
        assertEquals("token-10001", restored.getLoginToken());
        assertEquals("新用户", restored.getNickname());
        // After clearUserInfo, even a newly built manager is logged out, so the clear also wipes
        // the saved user.
        restored.clearUserInfo();
        resetSingleton("app.user.manager.UserManager");
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void accountRequestsChangeTheServersStateOrGetItsRefusal() {
        UserManager manager = UserManager.getInstance();
        // The bound account is written to the backend's bind_alipay, and an empty account is
        // refused with code 0.
        await(answer(a -> manager.bindAlipay("1", "pay@example.com", a)));
        assertEquals("pay@example.com", user().get("bind_alipay").getAsString());
        assertEquals("0:请输入支付宝账号", await(answer(a -> manager.bindAlipay("1", "", a))));

        // Withdrawing 2.5 leaves 10.00, so the balance started at 12.50; 10.01 is then more than
        // the balance and is refused.
        await(answer(a -> manager.submitWithdraw(0, "newbie", "提现", "2.5", a)));
        assertEquals("10.00", user().get("balance").getAsString());
        assertEquals("0:余额不足，无法提现", await(answer(a -> manager.submitWithdraw(0, "newbie", "提现", "10.01", a))));

        // Ad id 9 has no settings on the backend and is refused with code 0.
        assertEquals("0:暂无该广告配置", await(answer(a -> manager.queryAdSettings("9", a))));
        assertEquals(2, ((List<?>) await(answer(a -> manager.loadAdList("1", "2", a)))).size());
        assertTrue(((List<?>) await(answer(a -> manager.loadAdList("1", "2", a)))).get(0) instanceof GameInfo);
        await(answer(a -> manager.uploadCpaInfo(new com.green.cpa.upload.bean.UploadObjectInfo(), a)));
        assertEquals(1, user().getAsJsonArray("cpa_uploads").size());
        assertTrue(await(answer(a -> manager.fetchConfig(a))) instanceof com.green.splash.bean.AppConfigBean);
        com.green.ad.bean.AdLogConfig adLog = new com.green.ad.bean.AdLogConfig();
        adLog.code_id = "945";
        com.green.base.bean.NetLogInfo netLog = new com.green.base.bean.NetLogInfo();
        netLog.url = "http://x/a";
        assertFalse(await(answer(a -> manager.uploadAdLog(adLog, a))) instanceof String);
        assertFalse(await(answer(a -> manager.uploadNetLog(1, netLog, "", a))) instanceof String);
        assertEquals("945", user().getAsJsonArray("ad_logs").get(0).getAsJsonObject().get("code_id").getAsString());
        assertEquals("http://x/a", user().getAsJsonArray("net_logs").get(0).getAsJsonObject().get("url").getAsString());
    }

    @Test
    public void deviceIdsFallBackFromImeiToOaidToAndroidId() {
        // With only ANDROID_ID set, no oaid and no phone-state permission, both the device id and
        // the serial fall back to android-1.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        UserManager manager = UserManager.getInstance();
        assertEquals("android-1", manager.getDeviceId());
        assertEquals("android-1", manager.getDeviceSerial());
        // An oaid of abc becomes the device id but leaves the serial on the Android id.
        manager.setOaid("abc");
        assertEquals("abc", manager.getDeviceId());
        assertEquals("android-1", manager.getDeviceSerial());
        // Once the eight-character oaid and READ_PHONE_STATE are both in place, the serial is the
        // oaid and the Android id joined by a comma.
        manager.setOaid("abcdef12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("abcdef12,android-1", manager.getDeviceSerial());
    }

    /**
     * Creates an Answer, hands it to the call as its callback and returns it, for await.
     */
    private static Answer answer(java.util.function.Consumer<Answer> call) {
        Answer answer = new Answer();
        call.accept(answer);
        return answer;
    }
}
