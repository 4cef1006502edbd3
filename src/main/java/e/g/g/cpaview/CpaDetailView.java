/*
 * Callbacks through which a task details screen gets its data: details with an isClick flag, the
 * template, attribute info, and receive, reset, post and finish results. It also has a loading
 * message and an error that carries a result code and a scene string.
 */
package e.g.g.cpaview;

import com.green.cpa.bean.CPAResult;
import com.green.cpa.bean.CpaAttributeInfo;
import com.green.cpa.bean.CpaDetails;
import com.green.cpa.bean.CpaFinishResult;
import com.green.cpa.bean.CpaStatus;
import com.green.cpa.bean.CpaTemplete;

import app.core.base.MvpView;

/**
 * 任务详情View
 *
 */

public interface CpaDetailView extends MvpView {

    void showCpaDetails(CpaDetails cpaDetails, boolean isClick);

    void showError(String errMsg, int result, String scene);

    void showCpaTemplete(CpaTemplete cpaTemplete);

    void showCpaAttribute(CpaAttributeInfo cpaAttributeInfo);

    void showReceiveResult(CPAResult cpaResult);

    void showLoadingView(String errMsg);

    void showResetResult(CpaStatus cpaStatus);

    void showPostSuccess();

    void showFinishTaskResult(CpaFinishResult cpaFinishResult);
}
