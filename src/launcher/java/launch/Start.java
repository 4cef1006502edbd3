/*
 * Runs one app session as a single JUnit test under Robolectric. start() points the app's base
 * urls at a local backend, builds the intent from system properties and hands it to launch(),
 * which creates the activity and runs the main looper. follow() then reads the application's queue
 * of started intents to reach the newest activity. Each tap searches showing dialogs before the
 * activity, runs the looper and follows again, so print() and write() at the end show the screen
 * reached last.
 */
package launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.config.ApiConfig;
import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the backend stand-in and points the app at it, starts the activity
 * through its intent, runs the main looper for a while (going on to an activity started
 * meanwhile), taps the texts of -Dclicks="text,text" in turn as a user would, then prints what
 * the screen shows and writes it to target/screen*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The backend starts first because every base url below is built from its url(); it is
        // stopped at the end of start().
        BackendServer backend = new BackendServer(0);
        backend.start();
        ApiConfig.baseUrl = backend.url();
        ApiConfig.advBaseUrl = backend.url();
        ApiConfig.logBaseUrl = backend.url() + "/logs";
        com.lantatix.pick.start.model.VerifyModel.baseUrl = backend.url();

        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), System.getProperty("activity"));
        // Splitting the empty default gives one empty piece, which has no "=" and is skipped. A
        // pair splits at its first "=", so "a=b=c" gives extra a the String "b=c".
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split("&")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = follow(launch(intent));
        // Texts are split on commas, so no text can contain one; empty pieces, as in "a,,b", are
        // skipped.
        for (String text : System.getProperty("clicks", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            View target = null;
            // Dialogs are searched before the activity since they sit over it; the target==null
            // check keeps the first showing dialog that has the text.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (target == null && dialog.isShowing()) {
                    target = find(dialog.getWindow().getDecorView(), text);
                }
            }
            if (target == null) {
                target = find(activity.getWindow().getDecorView(), text);
            }
            System.out.println("-- click " + text + (target == null ? " (not shown)" : ""));
            if (target != null) {
                target.performClick();
                // The looper runs ten seconds after a tap, then any activity the tap started
                // becomes the one searched next.
                run();
                activity = follow(activity);
            }
        }

        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView());
        write(activity.getWindow().getDecorView(), "target/screen.png");
        // n numbers the dialog images from 1: screen-dialog1.png, screen-dialog2.png, and so on.
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
                write(dialog.getWindow().getDecorView(), "target/screen-dialog" + (++n) + ".png");
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        backend.stop();
    }

    private static Activity launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity; setup()
        // takes the activity through create, start and resume to visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run();
        return activity;
    }

    /**
     * Runs ten seconds of the main looper while answers arrive.
     */
    private static void run() throws InterruptedException {
        // 100 steps of 100 ms make ten seconds of looper time; the 20 ms sleep per step gives
        // other threads about two real seconds to post their answers.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Goes on to an activity of the app that was started meanwhile, as Android shows it on top.
     */
    private static Activity follow(Activity activity) throws Exception {
        // At most three hops, so activities that start one another can't loop forever; an intent
        // without a component is taken off the queue but not launched.
        for (int hop = 0; hop < 3; hop++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() != null) {
                activity = launch(next);
            }
        }
        return activity;
    }

    /**
     * The shown view whose text is the given text, or the clickable view holding it.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Only an exact match of the whole text counts; the search is depth-first in child order,
        // so the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View target = view;
            // Climbs to the nearest clickable ancestor, so a label inside a clickable layout taps
            // the layout; if none is clickable it stops at the topmost View.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // A WebView prints as the url it last loaded.
        if (view instanceof WebView) {
            System.out.println("[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void write(View view, String path) throws Exception {
        // createBitmap refuses a zero size, so a view that was never laid out writes nothing. The
        // decor view of the 360x640dp xhdpi screen, at two pixels per dp, gives a 720x1280 image.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + path + ")");
    }
}
