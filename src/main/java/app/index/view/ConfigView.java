/*
 * Callbacks for delivering app config data, a config error with its code and message, or a loading
 * state.
 */
package app.index.view;

import com.green.splash.bean.AppConfigBean;

import app.core.base.BaseView;

public interface ConfigView extends BaseView{
	void showConfigData(AppConfigBean config);
	void showConfigDataError(int code, String msg);
	void showLoadingView();
}
