package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the real-name service that VerifyModel calls, not the real one: a non-empty name
 * with an 18-digit id card number whose check digit is right is verified and kept in the
 * "verify" section; otherwise resp_code "0" says what is wrong.
 */
class VerifyRoutes {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    static void register(final BackendServer server) {
        server.route("idcard/verify", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
                String name = request.param("name").trim();
                String id = request.param("idcard").toUpperCase();
                JsonObject data = new JsonObject();
                if (name.isEmpty()) {
                    data.addProperty("resp_code", "0");
                    data.addProperty("resp_message", "请输入真实姓名");
                } else if (!validId(id)) {
                    data.addProperty("resp_code", "0");
                    data.addProperty("resp_message", "身份证号码不正确");
                } else {
                    request.state.getAsJsonObject("verify").getAsJsonObject("verified").addProperty(id, name);
                    data.addProperty("resp_code", "1");
                    data.addProperty("resp_message", "认证通过");
                }
                return data;
            }
        });
    }

    /**
     * Seventeen digits and the check digit of GB 11643: "10X98765432" at the weighted sum mod 11.
     */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }
}
