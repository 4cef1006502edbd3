package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the backend, not the real service (see BackendServer): the rewards app's start
 * and home: the app config, the user config, the H5 games and the
 * registration for an ad task's game, which takes one of its places.
 */
class HomeRoutes {

    static void register(final BackendServer server) {
        server.route("api/user/app_config", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                return home(request).get("config");
            }
        });
        server.route("api/user/index_config", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                return home(request).get("user_config");
            }
        });
        server.route("api/cps/get_game_list", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                JsonObject data = new JsonObject();
                data.add("list", home(request).get("games"));
                return data;
            }
        });
        server.route("api/user/join", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) throws BackendServer.Refusal {
                for (JsonElement element : home(request).getAsJsonArray("games")) {
                    JsonObject game = element.getAsJsonObject();
                    if (!game.get("adid").getAsString().equals(request.param("adid"))) {
                        continue;
                    }
                    JsonArray joined = game.getAsJsonArray("joined");
                    String userId = request.param("userid");
                    for (JsonElement id : joined) {
                        if (id.getAsString().equals(userId)) {
                            throw new BackendServer.Refusal(0, "您已参与过<font color='#FF4F4F'>" + game.get("adname").getAsString() + "</font>，请选择其他任务");
                        }
                    }
                    int places = game.get("places").getAsInt();
                    if (places <= 0) {
                        throw new BackendServer.Refusal(0, "<font color='#FF4F4F'>" + game.get("adname").getAsString() + "</font>名额已满，请选择其他任务");
                    }
                    game.addProperty("places", places - 1);
                    joined.add(userId);
                    JsonObject data = new JsonObject();
                    data.addProperty("task_id", request.param("task_id"));
                    return data;
                }
                throw new BackendServer.Refusal(0, "任务不存在");
            }
        });
    }

    static JsonObject home(BackendServer.Request request) {
        return request.state.getAsJsonObject("home");
    }
}
