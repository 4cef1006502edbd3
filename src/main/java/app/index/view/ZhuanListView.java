/*
 * Callbacks for a list and its detail, with separate error callbacks for each and a distinct
 * callback for an empty list.
 */
package app.index.view;

import com.green.index.bean.IndexZhuanDetailBean;
import com.green.index.bean.IndexZhuanListBean;

import app.core.base.BaseView;

public interface ZhuanListView extends BaseView{

	void showZhuanList(IndexZhuanListBean bean);
	void showZhuanDetail(IndexZhuanDetailBean bean);
	void showListsEmpty();
	void showListsError(int code, String msg);
	void showZhuanError(int code, String msg);

}
