/*
 * Fixed-window rate limiter: tryAcquire allows up to maxCount calls per intervalMillis window.
 */
package e.g.g.web;

/**
 * 频率拦截器
 *
 */

public class RateLimiter {
    /**
     * This stays 0 until configure runs, so until then every tryAcquire returns false.
     */
    public int maxCount = 0;
    public int intervalMillis = 0;
    public int count = 0;
    public long windowStart = 0;

    public boolean tryAcquire() {
        long now = System.currentTimeMillis();
        // With configure(3, 1000), three calls within one second return true and the fourth
        // returns false. The first call more than 1000 ms after windowStart opens a new window. A
        // windowStart of 0 means no window has started yet.
        if (windowStart == 0 || now - windowStart > intervalMillis) {
            windowStart = now;
            count = 0;
        }
        if (count >= maxCount) {
            return false;
        }
        count++;
        return true;
    }

    public void configure(int maxCount, int intervalMillis) {
        this.maxCount = maxCount;
        this.intervalMillis = intervalMillis;
        count = 0;
        windowStart = 0;
    }
}
