/*
 * Home screen callbacks: a loading state, and a page list passed together with an error message.
 * They also cover header items, user config with a flag for whether to check notices, and guide
 * config.
 */
package app.index.view;

import com.green.index.bean.IndexHeaderItem;
import com.green.splash.bean.GuideConfig;
import com.green.splash.bean.PageBean;
import com.green.splash.bean.UserConfigBean;

import app.core.base.BaseView;

import java.util.List;

public interface IndexHomeView extends BaseView{
	void showLoadingView();
	void showPages(List<PageBean> pages, String errorMsg);
	void showHeaderItems(List<IndexHeaderItem> indexHeaderItems);
	void showUserConfig(UserConfigBean userConfig, boolean checkNotice);
	void showGuide(GuideConfig config);
}
