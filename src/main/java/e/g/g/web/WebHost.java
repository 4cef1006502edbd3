/*
 * Host that the web clients drive: loading start and stop, the page title, and loading a URL.
 */
package e.g.g.web;

/**
 * WebHost监听
 *
 */

public interface WebHost {
    void startLoading();

    void stopLoading();

    void setWebTitle(String title);

    void loadUrl(String url);
}
