/*
 * Callbacks for the home screen: a game list, a list of AppsData, a third-party banner and a
 * loading message. The index and the banner each have their own error callback with a ret code.
 */
package e.g.g.cpaview;

import com.green.cpa.bean.AppsData;
import com.green.index.bean.GameListBean;
import com.green.index.bean.IndexHeaderItem;

import java.util.List;

import app.core.base.MvpView;

/**
 * 首页View
 *
 */

public interface IndexView extends MvpView {

    void showIndexError(int ret, String msg);

    void showGameList(GameListBean gameListBean);

    void showApps(List<AppsData> appsData);

    void showBannerError(int ret, String msg);

    void showThirdBanners(IndexHeaderItem.OtherAdsBean otherAdsBean);

    void showLoadingView(String msg);
}
