/*
 * Callbacks for a partner app list: loading, the PartAppInfo list, and an error with a ret code.
 */
package e.g.g.cpaview;

import com.green.cpa.bean.PartAppInfo;

import java.util.List;

import app.core.base.MvpView;

/**
 * 合作App信息
 *
 */

public interface PartAppsView extends MvpView {

    void showError(int ret, String retMsg);

    void showLoadingView();

    void showGames(List<PartAppInfo> partAppInfos);
}
