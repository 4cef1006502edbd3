package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Stand-in for the backend's newbie red packet, not the real service. Each video or task done
 * unlocks the next red packet of "red_amounts"; opening one adds its money to the red-packet
 * balance and to the user's balance, and the withdrawal unlocks once the balance reaches
 * "total_money". A video done also offers the four-step task ("mammon") for "seconds", whose
 * reward goes to the user's balance once.
 */
class RedPacketRoutes {

    static void register(final BackendServer server) {
        server.route("api/part_job/index5", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                return index(state(request));
            }
        });
        server.route("api/part_job/report_task5", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonObject state = state(request);
                JsonObject task = null;
                for (JsonElement each : state.getAsJsonArray("tasks")) {
                    if ("1".equals(str(each, "type")) && str(each, "reward_code").equals(request.param("reward_code"))) {
                        task = each.getAsJsonObject();
                    }
                }
                if (task == null) {
                    throw new BackendServer.Refusal(0, "任务不存在");
                }
                if (complete(task)) {
                    throw new BackendServer.Refusal(0, "任务已完成");
                }
                task.addProperty("complete_num", task.get("complete_num").getAsInt() + 1);
                JsonObject mammon = state.getAsJsonObject("mammon");
                if (secondsLeft(mammon) <= 0) {
                    mammon.addProperty("receive_code", "mammon_" + request.param("reward_code"));
                    mammon.addProperty("expires_at", System.currentTimeMillis() + mammon.get("seconds").getAsLong() * 1000);
                }
                JsonObject data = new JsonObject();
                data.add("complete_num", task.get("complete_num"));
                return data;
            }
        });
        server.route("api/part_job/report_red_envelopes5", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonObject state = state(request);
                if (!redReady(state)) {
                    throw new BackendServer.Refusal(0, "请先完成拆红包任务");
                }
                int received = state.get("receive_num").getAsInt();
                String money = state.getAsJsonArray("red_amounts").get(received).getAsString();
                state.addProperty("receive_num", received + 1);
                state.addProperty("exchange_coupon", add(str(state, "exchange_coupon"), money));
                addToBalance(request, money);
                JsonObject data = new JsonObject();
                data.addProperty("money", money);
                data.add("exchange_coupon", state.get("exchange_coupon"));
                return data;
            }
        });
        server.route("api/part_job/show_task_ad5", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonElement ad = state(request).getAsJsonObject("ads").get(request.param("position"));
                if (ad == null) {
                    throw new BackendServer.Refusal(0, "暂无广告");
                }
                return ad.deepCopy();
            }
        });
        server.route("api/money/receive_video_ad", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonObject mammon = state(request).getAsJsonObject("mammon");
                String code = request.param("reward_code");
                if (code.isEmpty() || !code.equals(str(mammon, "receive_code"))) {
                    throw new BackendServer.Refusal(0, "任务不存在或奖励已领取");
                }
                if (secondsLeft(mammon) <= 0) {
                    throw new BackendServer.Refusal(0, "任务已过期");
                }
                mammon.addProperty("receive_code", "");
                String money = str(mammon, "money");
                JsonObject data = new JsonObject();
                data.addProperty("money", money);
                data.addProperty("msg", "已存入余额，当前余额" + addToBalance(request, money) + "元");
                return data;
            }
        });
    }

    private static JsonObject index(JsonObject state) {
        String total = str(state, "total_money");
        String coupon = str(state, "exchange_coupon");
        JsonArray tasks = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("tasks")) {
            JsonObject task = new JsonObject();
            for (String key : new String[]{"title", "type", "reward_code", "jump_url", "complete_num"}) {
                task.addProperty(key, str(each, key));
            }
            task.addProperty("is_complete", complete(each.getAsJsonObject()) ? "1" : "0");
            tasks.add(task);
        }
        JsonObject note = new JsonObject();
        note.add("tasks", tasks);
        note.addProperty("red_envelopes_but", redReady(state) ? "1" : "0");
        JsonObject data = new JsonObject();
        data.addProperty("receive_num", str(state, "receive_num"));
        data.addProperty("withdraw_but", new BigDecimal(coupon).compareTo(new BigDecimal(total)) >= 0 ? "1" : "0");
        data.addProperty("total_money_txt", total);
        data.addProperty("exchange_coupon", coupon);
        data.add("user_withdraw", state.get("user_withdraw"));
        data.add("task_note", note);
        data.add("withdraw_tips_txt", state.get("withdraw_tips"));
        data.add("activity_rule_txt", state.get("rule"));
        JsonObject mammon = state.getAsJsonObject("mammon");
        long left = secondsLeft(mammon);
        if (left > 0) {
            JsonObject video = new JsonObject();
            video.add("receive_code", mammon.get("receive_code"));
            video.addProperty("count_down", String.valueOf(left));
            data.add("reward_video_ad_task", video);
        }
        return data;
    }

    /**
     * Ready while more tasks are done than red packets opened, and a red packet is left.
     */
    private static boolean redReady(JsonObject state) {
        int done = 0;
        for (JsonElement each : state.getAsJsonArray("tasks")) {
            done += complete(each.getAsJsonObject()) ? 1 : 0;
        }
        int received = state.get("receive_num").getAsInt();
        return done > received && received < state.getAsJsonArray("red_amounts").size();
    }

    private static boolean complete(JsonObject task) {
        return task.get("complete_num").getAsInt() >= task.get("num").getAsInt();
    }

    private static long secondsLeft(JsonObject mammon) {
        if (str(mammon, "receive_code").isEmpty()) {
            return 0;
        }
        return (mammon.get("expires_at").getAsLong() - System.currentTimeMillis()) / 1000;
    }

    private static String addToBalance(BackendServer.Request request, String money) {
        JsonObject user = UserRoutes.user(request);
        user.addProperty("balance", add(str(user, "balance"), money));
        return str(user, "balance");
    }

    private static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    private static String str(JsonElement object, String key) {
        return object.getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject state(BackendServer.Request request) {
        return request.state.getAsJsonObject("red_packet");
    }
}
