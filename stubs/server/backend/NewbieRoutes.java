package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in, not the real service: the newbie task page and the five newbie tasks, from the
 * "newbie" section of the state. A task is done when its is_complete is "1"; once the section's
 * "finished" is true both answer 6001 (the newbie tasks are over).
 */
class NewbieRoutes {

    static void register(final BackendServer server) {
        server.route("api/user/newbie_task_index", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonObject demo = newbie(request).getAsJsonObject("demo_task");
                JsonObject data = new JsonObject();
                data.addProperty("is_complete", done(demo.getAsJsonArray("list")) > 0 ? "1" : "0");
                data.add("demo_task", demo);
                return data;
            }
        });
        server.route("api/task/index", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                JsonObject task5 = newbie(request).getAsJsonObject("task5");
                JsonArray list = task5.getAsJsonArray("list");
                JsonObject data = new JsonObject();
                data.add("title", task5.get("title"));
                data.addProperty("complete_num", String.valueOf(done(list)));
                data.addProperty("num", String.valueOf(list.size()));
                data.add("list", list);
                return data;
            }
        });
    }

    private static JsonObject newbie(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject newbie = request.state.getAsJsonObject("newbie");
        if (newbie.get("finished").getAsBoolean()) {
            throw new BackendServer.Refusal(6001, "新手任务已结束");
        }
        return newbie;
    }

    private static int done(JsonArray tasks) {
        int done = 0;
        for (JsonElement task : tasks) {
            if ("1".equals(task.getAsJsonObject().get("is_complete").getAsString())) {
                done++;
            }
        }
        return done;
    }
}
