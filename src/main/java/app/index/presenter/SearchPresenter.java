/*
 * Sends search requests to one search URL with a search_type of "1", "2" or "3", and hands the
 * parsed game list to the attached SearchResultView. Each method builds the base parameters from
 * buildParams, adds its own fields, registers the request through addSubscription, and switches
 * results to the Android main thread before any view call. Every callback passes the same type
 * string back to the view, so one screen can tell which of the three requests answered.
 */
package app.index.presenter;

import com.google.gson.reflect.TypeToken;
import com.green.MyApplication;
import com.green.base.bean.ResultList;
import com.green.index.bean.SearchGame;
import com.http.domain.ResultInfo;

import app.config.ApiConfig;
import app.index.view.SearchResultView;

import app.core.base.BasePresenter;
import app.core.base.http.HttpClient;

import rxsupport.ResultObserver;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class SearchPresenter extends BasePresenter<SearchResultView> {


	//获取游戏列表
	public void searchByWord(String keyWord) {
		// buildParams is given the search URL, and the map it returns is then filled in place with
		// the request-specific fields.
		Map<String,String> body = buildParams(ApiConfig.getInstance().getSearchUrl());
		body.put("word", keyWord);
		body.put("search_type","1");
		body.put("len","10"); //一次显示10条
		// The subscription is handed to addSubscription. observeOn(mainThread) comes before
		// subscribe, so all three callbacks below run on the UI thread.
		addSubscription(HttpClient.getInstance(MyApplication.getInstance().getApplicationContext())
				.request(ApiConfig.getInstance().getSearchUrl(),
						new TypeToken<ResultInfo<ResultList<SearchGame>>>() {
						}.getType(), body, requestConfig())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<ResultInfo<ResultList<SearchGame>>>() {
					@Override
					public void onCompleted() {
						// Every callback checks view for null and skips the UI update when no view
						// is held.
						if(view != null){
							view.complete();
						}
					}

					@Override
					public void onError(Throwable e) {
						if(view != null){
							// Any transport or parsing failure is reported as code -1 with a fixed
							// network message.
							view.showErrorView("1", -1, "请求失败,请检查网络连接状态");
						}
					}

					@Override
					public void onNext(ResultInfo<ResultList<SearchGame>> searchGameResultInfo) {
						if(view != null) {
							if(searchGameResultInfo != null){
								// Success needs code 1 and non-null data. For example, code 0 with
								// msg "x" goes to the else branch, and the server's own code and
								// message are passed through unchanged.
								if( 1 == searchGameResultInfo.getCode()
										&& searchGameResultInfo.getData() != null
										) {
									List<SearchGame> searchGameList =  searchGameResultInfo.getData().getList();
									// A null or empty list is reported as code -2. This keeps an
									// empty result apart from the -1 failures.
									if(searchGameList != null && searchGameList.size() > 0){
										view.showGames("1",searchGameList);
									}else{
										view.showErrorView("1",-2,"没有找到相关内容\n为您推荐以下精彩任务");
									}
								}else{
									view.showErrorView("1", searchGameResultInfo.getCode(), searchGameResultInfo.getMsg());
								}
							} else {
								// A null response body counts as a malformed reply (-1), not as an
								// empty result.
								view.showErrorView("1",-1,"服务器返回数据格式不正确");
							}
						}
					}
				}));
	}


	/**
	 * Follows the same flow as searchByWord but sends search_type "3" with no word or len, and
	 * does not show a loading view.
	 */
	public void loadRecommend() {
		Map<String,String> body = buildParams(ApiConfig.getInstance().getSearchUrl());
		body.put("search_type","3");
		addSubscription(HttpClient.getInstance(MyApplication.getInstance().getApplicationContext())
				.request(ApiConfig.getInstance().getSearchUrl(),
						new TypeToken<ResultInfo<ResultList<SearchGame>>>() {
						}.getType(), body, requestConfig())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<ResultInfo<ResultList<SearchGame>>>() {
					@Override
					public void onCompleted() {
						if(view != null){
							view.complete();
						}
					}

					@Override
					public void onError(Throwable e) {
						if(view != null){
							view.showErrorView("3", -1, "请求失败,请检查网络连接状态");
						}
					}

					@Override
					public void onNext(ResultInfo<ResultList<SearchGame>> searchGameResultInfo) {
						if(view != null) {
							if(searchGameResultInfo != null){
								if( 1 == searchGameResultInfo.getCode()
										&& searchGameResultInfo.getData() != null
										) {
									List<SearchGame> searchGameList =  searchGameResultInfo.getData().getList();
									if(searchGameList != null && searchGameList.size() > 0){
										view.showGames("3", searchGameList);
									}else{
										view.showErrorView("3",-2,"没有找到相关内容\n为您推荐以下精彩任务");
									}
								}else{
									view.showErrorView("3", searchGameResultInfo.getCode(), searchGameResultInfo.getMsg());
								}
							} else {
								view.showErrorView("3",-1,"服务器返回数据格式不正确");
							}
						}
					}
				}));
	}

	/**
	 * Sends search_type "2" with the word but no len. It shows the loading view before the request
	 * starts.
	 */
	public void searchWithLoading(String key){
		// Unlike the callbacks, this call has no null check, so a view must be attached before
		// this method is called.
		view.showLoadingView();
		Map<String,String> body = buildParams(ApiConfig.getInstance().getSearchUrl());
		body.put("word", key);
		body.put("search_type","2");
		addSubscription(HttpClient.getInstance(MyApplication.getInstance().getApplicationContext())
				.request(ApiConfig.getInstance().getSearchUrl(),
						new TypeToken<ResultInfo<ResultList<SearchGame>>>() {
						}.getType(), body, requestConfig())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<ResultInfo<ResultList<SearchGame>>>() {
					@Override
					public void onCompleted() {
						if(view != null){
							view.complete();
						}
					}

					@Override
					public void onError(Throwable e) {
						if(view != null){
							view.showErrorView("2", -1, "请求失败,请检查网络连接状态");
						}
					}

					@Override
					public void onNext(ResultInfo<ResultList<SearchGame>> searchGameResultInfo) {
						if(view != null) {
							if(searchGameResultInfo != null){
								if( 1 == searchGameResultInfo.getCode()
										&& searchGameResultInfo.getData() != null
										) {
									List<SearchGame> searchGameList =  searchGameResultInfo.getData().getList();
									if(searchGameList != null && searchGameList.size() > 0){
										view.showGames("2", searchGameList);
									}else{
										view.showErrorView("2",-2,"没有找到相关内容\n为您推荐以下精彩任务");
									}
								}else{
									view.showErrorView("2", searchGameResultInfo.getCode(), searchGameResultInfo.getMsg());
								}
							} else {
								view.showErrorView("2",-1,"服务器返回数据格式不正确");
							}
						}
					}
				}));
	}




}
