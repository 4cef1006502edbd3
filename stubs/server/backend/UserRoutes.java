package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * The user's account: the user's info with the balance, and withdrawals from it.
 */
class UserRoutes {

    static void register(final BackendServer server) {
        server.route("api/user/personal_center", new BackendServer.Route() {
            @Override
            public JsonElement handle(BackendServer.Request request) {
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
    }

    static JsonObject user(BackendServer.Request request) {
        return request.state.getAsJsonObject("user");
    }
}
