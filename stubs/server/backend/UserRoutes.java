package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;

/**
 * Stand-in for the backend, not the real service (see BackendServer): the user's account: codes
 * sent by SMS and checked, the login, the user's info with the balance,
 * the bound Alipay account, withdrawals from the balance, the ad settings and ad list, the device,
 * the reports the app sends and its ad and network logs.
 */
class UserRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final BackendServer server) {
        BackendServer.Route userInfo = new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                return user(request);
            }
        };
        server.route("api/user/personal_center", userInfo);
        server.route("api/cpl/getUserInfo", userInfo);
        server.route("api/user/send_sms", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                if (!request.param("phone").matches("1\\d{10}")) {
                    throw new BackendServer.Refusal(0, "请输入正确的手机号");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                user(request).getAsJsonObject("sms_codes").addProperty(request.param("phone"), code);
                return new JsonObject();
            }
        });
        server.route("api/user/check_mobile", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                checkCode(request);
                return new JsonObject();
            }
        });
        server.route("api/user/login", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                checkCode(request);
                JsonObject user = user(request);
                user.getAsJsonObject("sms_codes").remove(request.param("phone"));
                user.addProperty("phone", request.param("phone"));
                return user;
            }
        });
        server.route("api/user/bind_alipay", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                if (request.param("alipay_account").isEmpty()) {
                    throw new BackendServer.Refusal(0, "请输入支付宝账号");
                }
                user(request).addProperty("bind_alipay", request.param("alipay_account"));
                return user(request);
            }
        });
        server.route("api/money/with_draw_2", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonObject user = user(request);
                BigDecimal amount;
                try {
                    amount = new BigDecimal(request.param("amount"));
                } catch (NumberFormatException e) {
                    throw new BackendServer.Refusal(0, "请输入正确的提现金额");
                }
                BigDecimal balance = new BigDecimal(user.get("balance").getAsString());
                if (amount.signum() <= 0) {
                    throw new BackendServer.Refusal(0, "请输入正确的提现金额");
                }
                if (amount.compareTo(balance) > 0) {
                    throw new BackendServer.Refusal(0, "余额不足，无法提现");
                }
                user.addProperty("balance", balance.subtract(amount).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
                JsonObject data = new JsonObject();
                data.add("balance", user.get("balance"));
                return data;
            }
        });
        server.route("api/user/video_config", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonElement settings = request.state.getAsJsonObject("ad_settings").get(request.param("ad_source"));
                if (settings == null) {
                    throw new BackendServer.Refusal(0, "暂无该广告配置");
                }
                return settings;
            }
        });
        server.route("api/user/new_game_ad", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                JsonArray games = request.state.getAsJsonObject("home").getAsJsonArray("games");
                JsonArray list = new JsonArray();
                int size = request.param("size").isEmpty() ? games.size() : Integer.parseInt(request.param("size"));
                for (int i = 0; i < games.size() && i < size; i++) {
                    list.add(games.get(i));
                }
                return list;
            }
        });
        server.route("api/user/bind_device", report("devices", "imeil"));
        server.route("api/user/report_package", report("packages", "package"));
        server.route("api/user/cpa_report_state", report("cpa_uploads", "object_key"));
        server.route("logs.example/llzupadlogs.json", report("ad_logs", null));
        server.route("logs.example/llzlogs.json", report("net_logs", null));
    }

    /**
     * Keeps the param's value, or with no param all the posted params, in the user's list of that name.
     */
    private static BackendServer.Route report(final String list, final String param) {
        return new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                JsonObject user = user(request);
                if (!user.has(list)) {
                    user.add(list, new JsonArray());
                }
                user.getAsJsonArray(list).add(param == null ? new Gson().toJsonTree(request.params) : new JsonPrimitive(request.param(param)));
                return new JsonObject();
            }
        };
    }

    private static void checkCode(BackendServer.Request request) throws BackendServer.Refusal {
        JsonElement code = user(request).getAsJsonObject("sms_codes").get(request.param("phone"));
        if (code == null || !code.getAsString().equals(request.param("sms_code"))) {
            throw new BackendServer.Refusal(0, "验证码错误");
        }
    }

    static JsonObject user(BackendServer.Request request) {
        return request.state.getAsJsonObject("user");
    }
}
