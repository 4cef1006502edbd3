/*
 * Base for Robolectric tests that talk to one BackendServer, shared by all tests in the JVM,
 * started lazily on a free loopback port and reset before each test. Before each test it points
 * ApiConfig's three URLs at that server and clears the named singletons' instance fields by
 * reflection. After each test it fails if the main thread caught an uncaught exception. Helpers
 * pump the main looper while waiting, advance its clock and gather visible texts.
 */
package support;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ApiConfig;
import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric with the backend stand-in on loopback: each test starts from the data
 * file's state and from fresh app singletons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTesting {

    /**
     * Static so that one server, and so one port, serves every test and test class; this class
     * never stops it.
     */
    protected static BackendServer backend;
    /**
     * Set by the uncaught-exception handler and checked in failOnCrash; JUnit makes a new instance
     * per test, so each test starts with null.
     */
    private Throwable crash;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, which url() then reports.
        if (backend == null) {
            backend = new BackendServer(0);
            backend.start();
        }
        // Runs for every test, the first included, so state changes one test makes are gone for
        // the next.
        backend.reset();
        // A crash that a scheduler hands to the main thread fails the test, as it ends the app
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
        // Must follow start so url() carries the real port; logs go to the /logs path of the same
        // server.
        ApiConfig.baseUrl = backend.url();
        ApiConfig.advBaseUrl = backend.url();
        ApiConfig.logBaseUrl = backend.url() + "/logs";
        for (String name : new String[]{"app.user.manager.UserManager", "app.update.AppConfigManager",
                "app.core.AppContext", "com.green.splash.manager.AppManager",
                "app.common.activity.manager.CountDownManager", "lib.core.monitor.usage.AppUsageTimer",
                "com.lantatix.scratch.ad.manager.AdManager", "com.lantatix.scratch.ad.manager.RewardVideoManager"}) {
            // Each named class must declare a static field called instance, or forName or
            // getDeclaredField throws and the test fails in setup.
            resetSingleton(name);
        }
    }

    @After
    public void failOnCrash() {
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /**
     * A static field takes null as the target object; a final instance field makes set throw even
     * after setAccessible.
     */
    protected static void resetSingleton(String className) throws Exception {
        Field field = Class.forName(className).getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, while requests are answered on their threads.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // Twenty seconds from now; past that the test fails instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // Runs the main looper's pending tasks so callbacks posted there by request threads
            // get handled, then sleeps 5 ms so those threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Moves the main looper's clock forward by millis and runs the tasks due by then, without real
     * waiting.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The texts of the shown text views under the view.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void collect(View view, List<String> texts) {
        // isShown checks the whole parent chain, so a hidden view or one under a hidden parent is
        // skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; TextView subclasses such as Button count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in index order, so texts come out depth-first in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
