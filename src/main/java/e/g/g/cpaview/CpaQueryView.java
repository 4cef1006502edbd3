/*
 * Callbacks for a query screen. Query results and query errors carry the taskKey they belong to,
 * while the general error, loading, receive and showResult calls do not.
 */
package e.g.g.cpaview;

import com.green.cpa.bean.CPAResult;

import app.core.base.MvpView;

/**
 * 查询View
 *
 */

public interface CpaQueryView extends MvpView {

    void showError(int result, String msg);

    void showLoadingView(String msg);

    void showQueryError(String taskKey, int result, String msg);

    void showQueryResult(String taskKey, CPAResult cpaResult);

    void showReceiveResult(CPAResult cpaResult);

    void receiveSuccess();

    void showResult(CPAResult cpaResult, boolean isShow);

}
