/*
 * Checks that RateLimiter refuses calls before configure, then under configure(2, 1000) allows
 * two, refuses a third and allows again after a 1100 ms sleep.
 */
package e.g.g.web;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RateLimiterTest {

    @Test
    public void allowsMaxCountCallsPerWindowAndNoneBeforeConfigure() throws Exception {
        RateLimiter limiter = new RateLimiter();
        assertFalse(limiter.tryAcquire());
        limiter.configure(2, 1000);
        assertTrue(limiter.tryAcquire());
        assertTrue(limiter.tryAcquire());
        assertFalse(limiter.tryAcquire());
        Thread.sleep(1100);
        assertTrue(limiter.tryAcquire());
    }
}
