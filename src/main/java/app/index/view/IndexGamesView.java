/*
 * Game screen callbacks where showGames is overloaded to take either a plain GameInfo list or a
 * GameListBean. It also has an untyped loading state, error reporting and OtherAdsBean banners.
 */
package app.index.view;

import com.green.index.bean.GameInfo;
import com.green.index.bean.GameListBean;
import com.green.index.bean.IndexHeaderItem;

import app.core.base.BaseView;

import java.util.List;

public interface IndexGamesView extends BaseView{

	void showGames(List<GameInfo> list);

	void showGames(GameListBean gameListBean);

	void showGameError(int code, String msg);

	void showLoadingView();

	void showThirdBanners(IndexHeaderItem.OtherAdsBean bean);


}
