package app.core.router;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.AppContext;

/**
 * The app's router. A link BASE_URI + route + "?key=value..." opens the route's activity with each
 * query value as a string extra; an http(s) link opens in the app's web page; any other link goes
 * to the system.
 */
public class IntentUtils {

    public static final String BASE_URI = "green://";

    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("navigation", "com.green.index.ui.MainActivity");
        ROUTES.put("web", "com.green.applist.ui.XWGameWebActivity");
        ROUTES.put("newbie_task", "com.green.activity.activity.NewbieTaskActivity");
        ROUTES.put("newbies_task5", "com.green.activity.activity.NewbiesTask5Activity");
        ROUTES.put("newbies_act", "com.green.activity.activity.NewbiesActActivity");
        ROUTES.put("mammon_act", "com.green.activity.activity.MammonActActivity");
        ROUTES.put("reward_card", "com.green.activity.activity.RewardCardActivity");
        ROUTES.put("dianzhuan_task", "com.green.activity.activity.DianZhuanTaskActivity");
        ROUTES.put("week_top", "com.green.activity.activity.TopActActivity");
        ROUTES.put("draw_video", "com.green.activity.activity.DrawVideoFullActivity");
        ROUTES.put("withdrawal", "com.green.withdrawal.ui.WithdrawalActivity");
        ROUTES.put("part_exchange", "com.green.withdrawal.ui.PartExchangeActivity");
    }

    /**
     * Opens the link; an empty link or one nothing can open is ignored.
     */
    public static void jump(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            startActivity(buildIntent(url));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static Intent buildIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent intent;
        if (url.startsWith(BASE_URI) && ROUTES.containsKey(uri.getHost())) {
            intent = new Intent();
            intent.setClassName(AppContext.getContext(), ROUTES.get(uri.getHost()));
            for (String key : uri.getQueryParameterNames()) {
                intent.putExtra(key, uri.getQueryParameter(key));
            }
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent = new Intent();
            // The whole link, query included, goes to the web activity as its url extra.
            intent.setClassName(AppContext.getContext(), ROUTES.get("web"));
            intent.putExtra("url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        return intent;
    }

    public static void startActivity(Intent intent) {
        // The flag lets a context that is not an activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Starts the named activity; extras come as key, value pairs.
     */
    public static void startActivity(String className, String... extras) {
        Intent intent = new Intent();
        intent.setClassName(AppContext.getContext(), className);
        // Reads the extras in pairs; an odd count leaves the last key out, e.g. (a, 1, b) puts
        // only a.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivity(intent);
    }
}
