package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the backend, not the real service (see BackendServer): the weekly top:
 * the items of a stage (the last of "stages" runs this week and ends next Monday
 * at 0:00, each earlier one a week before), with its ranking sorted by money and the user's place
 * in it, and the parts the "week" section holds (banner, rule, tasks, ads, recommend).
 */
class WeekRoutes {

    static void register(final BackendServer server) {
        server.route("api/activity/index_top_activity", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                return items(request.state.getAsJsonObject("week"), request.param("activity_id"), request.param("userid"));
            }
        });
    }

    static JsonArray items(JsonObject week, String activityId, String userId) throws BackendServer.Refusal {
        JsonArray stages = week.getAsJsonArray("stages");
        int index = stages.size() - 1;
        if (!activityId.isEmpty() && !"0".equals(activityId)) {
            while (index >= 0 && !activityId.equals(stage(stages, index).get("activity_id").getAsString())) {
                index--;
            }
            if (index < 0) {
                throw new BackendServer.Refusal(0, "该期活动不存在");
            }
        }
        JsonObject stage = stage(stages, index);
        JsonObject stageInfo = new JsonObject();
        stageInfo.add("current_activity", brief(stage));
        if (index > 0) {
            stageInfo.add("up_activity", brief(stage(stages, index - 1)));
        }
        if (index < stages.size() - 1) {
            stageInfo.add("down_activity", brief(stage(stages, index + 1)));
        }

        List<JsonObject> ranking = new ArrayList<>();
        BigDecimal pool = BigDecimal.ZERO;
        for (JsonElement entry : stage.getAsJsonArray("ranking")) {
            ranking.add(entry.getAsJsonObject());
            pool = pool.add(entry.getAsJsonObject().get("reward_money").getAsBigDecimal());
        }
        Collections.sort(ranking, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("reward_money").getAsBigDecimal().compareTo(a.get("reward_money").getAsBigDecimal());
            }
        });
        JsonArray rows = new JsonArray();
        String myLevel = "未上榜";
        for (JsonObject entry : ranking) {
            JsonObject row = new JsonObject();
            row.add("title", entry.get("title"));
            row.addProperty("reward_money", entry.get("reward_money").getAsString() + "元");
            rows.add(row);
            if (entry.get("userid").getAsString().equals(userId)) {
                myLevel = "第" + rows.size() + "名";
            }
        }

        long weekEnd = LocalDate.now(ZoneId.of("Asia/Shanghai")).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond();

        JsonArray items = new JsonArray();
        items.add(item(0));
        JsonObject title = item(6);
        title.addProperty("title", stage.get("activity_stage").getAsString() + "周榜");
        title.addProperty("text", "本期奖池 <font color='#FF5A3C'>" + pool.toPlainString() + "元</font>");
        title.add("item_stage", stageInfo);
        items.add(title);
        if (week.has("banner")) {
            items.add(copy(item(1), week.getAsJsonObject("banner")));
        }
        JsonObject countdown = item(8);
        countdown.addProperty("title", "距本期结束");
        countdown.addProperty("end_time", weekEnd - 7L * 24 * 3600 * (stages.size() - 1 - index));
        items.add(countdown);
        JsonObject card = item(5);
        card.add("item_stage", stageInfo);
        items.add(card);
        JsonObject top = item(3);
        top.addProperty("my_level", myLevel);
        top.add("item_list", rows);
        items.add(top);
        if (week.has("tasks")) {
            JsonObject tasks = item(4);
            tasks.add("item_list", week.get("tasks"));
            items.add(tasks);
        }
        if (week.has("rule")) {
            items.add(copy(item(2), week.getAsJsonObject("rule")));
        }
        if (week.has("ads")) {
            items.add(copy(item(7), week.getAsJsonObject("ads")));
        }
        if (week.has("recommend")) {
            JsonObject recommend = item(9);
            recommend.add("recommend_ad", week.get("recommend"));
            items.add(recommend);
        }
        return items;
    }

    private static JsonObject stage(JsonArray stages, int index) {
        return stages.get(index).getAsJsonObject();
    }

    private static JsonObject brief(JsonObject stage) {
        JsonObject brief = new JsonObject();
        brief.add("activity_id", stage.get("activity_id"));
        brief.add("activity_stage", stage.get("activity_stage"));
        return brief;
    }

    private static JsonObject item(int type) {
        JsonObject item = new JsonObject();
        item.addProperty("item_type", type);
        return item;
    }

    private static JsonObject copy(JsonObject item, JsonObject from) {
        for (String key : from.keySet()) {
            item.add(key, from.get(key).deepCopy());
        }
        return item;
    }
}
