/*
 * Callbacks for the notice screen: loading, the notice, one notice app under a category name, and
 * two separate error callbacks, one named for retry.
 */
package e.g.g.cpaview;

import com.green.cpa.bean.AppsNoticeBean;

import app.core.base.MvpView;

/**
 * 公告view
 *
 */

public interface NoticeView extends MvpView {

    void showLoadingView();

    void showNotice(AppsNoticeBean appsNoticeBean);

    void showNoticeApp(String categoryName, AppsNoticeBean.NoticeAppBean noticeAppBean);

    void showNoticeRetryError(int ret, String retMsg);

    void showNoticeError(int ret, String retMsg);
}
