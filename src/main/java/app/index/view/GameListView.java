/*
 * Callbacks for a game list screen: the list bean, an error code and message, a loading state that
 * takes a type string, and banner data from IndexHeaderItem.OtherAdsBean.
 */
package app.index.view;

import com.green.index.bean.GameListBean;
import com.green.index.bean.IndexHeaderItem;

import app.core.base.BaseView;

public interface GameListView extends BaseView{

	void showGames(GameListBean gameListBean);

	void showGameError(int code, String msg);

	void showLoadingView(String type);

	void showThirdBanners(IndexHeaderItem.OtherAdsBean bean);


}
