/*
 * Singleton HTTP helper. request wraps a form POST and a Gson parse in an Observable that runs on
 * an io scheduler when subscribed. post builds a UTF-8 url-encoded body from the params, sends it,
 * and reads the whole answer as a UTF-8 string. Any exception along the way is printed before the
 * call gives up.
 */
package app.core.net.http;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Posts a form to the server and parses the JSON answer into the given type. The answer comes on
 * an io thread; a request that fails or an answer that can't be parsed gives null.
 */
public class HttpClient {

    private static HttpClient instance;
    private final Gson gson = new Gson();

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * Nothing is sent until the Observable is subscribed, and each subscription sends the request
     * again.
     */
    public <T> Observable<T> request(final String url, final Type type, final Map<String, String> params) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                try {
                    return gson.fromJson(post(url, params), type);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private String post(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A separator goes before every pair but the first; e.g. {a=1, b=x y} gives
                // a=1&b=x+y, in the map's iteration order.
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is sent as an empty one, as in b=, instead of failing the encode.
                String value = param.getValue() == null ? "" : param.getValue();
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both values are in milliseconds: 10 s to connect, 15 s between reads; a timeout
            // throws and so ends as a null result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Loops until read signals the end of the stream with -1; the answer is gathered
                // whole before decoding, so multi-byte characters are not split across chunks.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Disconnect runs even when writing or reading throws.
            connection.disconnect();
        }
    }
}
