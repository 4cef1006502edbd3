package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Stand-in for the backend, not the real service (see BackendServer): the user's reward cards:
 * the card page groups the cards of the state by whether they can still
 * be used (not used and not past end_time), were used, or expired; with no cards at all it lists
 * no groups. The promoted games come along as gao_fan_ad.
 */
class CardRoutes {

    private static final String[] GROUPS = {"可使用", "已使用", "已过期"};

    static void register(final BackendServer server) {
        server.route("api/user/card_page", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                JsonObject cards = request.state.getAsJsonObject("cards");
                JsonArray[] groups = {new JsonArray(), new JsonArray(), new JsonArray()};
                String today = LocalDate.now().toString();
                for (JsonElement element : cards.getAsJsonArray("cards")) {
                    JsonObject card = element.getAsJsonObject();
                    if (card.get("used").getAsBoolean()) {
                        groups[1].add(card);
                    } else if (card.get("end_time").getAsString().compareTo(today) < 0) {
                        groups[2].add(card);
                    } else {
                        groups[0].add(card);
                    }
                }
                JsonArray list = new JsonArray();
                if (cards.getAsJsonArray("cards").size() > 0) {
                    for (int i = 0; i < GROUPS.length; i++) {
                        JsonObject group = new JsonObject();
                        group.addProperty("txt", GROUPS[i]);
                        group.add("card_list", groups[i]);
                        list.add(group);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.add("gao_fan_ad", cards.get("gao_fan_ad"));
                return data;
            }
        });
    }
}
