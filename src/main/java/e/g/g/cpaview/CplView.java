/*
 * Callbacks for the CPL task screen: week info, and a result or receive info tied to an
 * indexPosition. Loading and errors carry a ret code.
 */
package e.g.g.cpaview;

import com.green.cpa.bean.CPAResult;
import com.green.cpl.bean.CplReceiveInfo;
import com.green.cpl.bean.CplWeekInfo;

import app.core.base.MvpView;

/**
 * CPL任务View
 *
 */

public interface CplView extends MvpView {

    void showWeekInfo(CplWeekInfo cplWeekInfo);

    void showCplResult(CPAResult cpaResult, int indexPosition);

    void showLoadingView();

    void showError(int ret, String errMsg);

    void showCplReceive(CplReceiveInfo cplReceiveInfo, int indexPosition, boolean isLoading);
}
