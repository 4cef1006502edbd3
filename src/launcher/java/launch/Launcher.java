package launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts an activity of the app the way Android would, with Robolectric as the host and the
 * backend stand-in on loopback (see Start). -Dactivity=<class> picks the activity and
 * -Dextras="key=value&key=value" its extras, -Dclicks="text,text" the texts to tap in turn.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Start.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
