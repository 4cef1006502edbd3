/*
 * Strips leading slashes from the request path and opens that asset, so "/js/app.js" reads
 * js/app.js and "/" reads index.html. A missing asset gets a 404 Not Found in plain text. The
 * server listens on the loopback address only.
 */
package com.lantatix.pick.server;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the app's assets on the loopback port given, "/" being index.html; start() and stop().
 */
public class LocalServer extends NanoHTTPD {

    private final Context context;

    public LocalServer(Context context, int port) {
        super("127.0.0.1", port);
        // The application context is held so that the server does not keep a screen alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().replaceFirst("^/+", "");
        if (path.isEmpty()) {
            path = "index.html";
        }
        try {
            InputStream in = context.getAssets().open(path);
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path), in);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
    }
}
