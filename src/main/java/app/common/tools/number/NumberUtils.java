package app.common.tools.number;

/**
 * Reads the numbers that the server sends as text; text that is no number reads as 0.
 */
public class NumberUtils {

    private static NumberUtils instance;

    public static synchronized NumberUtils getInstance() {
        if (instance == null) {
            instance = new NumberUtils();
        }
        return instance;
    }

    public float toFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
