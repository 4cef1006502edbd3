/*
 * Callbacks for the follow screen: loading in two overloads, errors with a ret code, and collect
 * status or success.
 */
package e.g.g.cpaview;

import app.core.base.MvpView;

/**
 * 公众号View
 *
 */

public interface FollowView extends MvpView {

    void showFollowLoadingView(boolean isLoading);

    void showFollowError(int ret, String msg);

    void showFollowLoadingView();

    void showCollectStatus(String errMsg);

    void showCollectSuccess();
}
