/*
 * Singleton image loader. load records, in a weak map, the URL last asked for each view, decodes
 * the bitmap on a new thread and posts it back to the view's thread. There it is shown only if
 * that URL is still the one recorded for the view. loadWithPlaceholder sets a resource first and
 * then does the same.
 */
package app.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads an image from its URL on a background thread and shows it in the view; a view reused for
 * another URL in the meantime keeps the newer image.
 */
public class ImageLoader {

    private static ImageLoader instance;
    private final Map<ImageView, String> requested = new WeakHashMap<>();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(final ImageView imageView, final String url) {
        // Recorded before the empty check so that a blank URL still supersedes an earlier download
        // bound for this view.
        requested.put(imageView, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(url);
                if (bitmap == null) {
                    return;
                }
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // E.g. a recycled view is asked for A, then B: if A arrives last, A no
                        // longer matches B and is dropped.
                        if (url.equals(requested.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    public void loadWithPlaceholder(ImageView imageView, String url, int placeholderRes) {
        imageView.setImageResource(placeholderRes);
        load(imageView, url);
    }

    private Bitmap decode(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
