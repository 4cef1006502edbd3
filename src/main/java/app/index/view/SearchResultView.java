/*
 * Callbacks driven by SearchPresenter. The type string in showGames and showErrorView repeats the
 * search_type of the request that produced the result.
 */
package app.index.view;

import com.green.index.bean.SearchGame;

import app.core.base.BaseView;

import java.util.List;

public interface SearchResultView extends BaseView{

	void showLoadingView();

	void showGames(String type, List<SearchGame> list);

	void showErrorView(String type, int code, String msg);

}
