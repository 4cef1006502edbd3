/*
 * Declares callbacks that show a sign record, an error code with message, or an empty list.
 */
package app.user.callback;

import com.green.user.bean.SignRecordBean;

import app.core.base.BaseView;

public interface SignRecordView extends BaseView {
    void showRecordLists(SignRecordBean recordBean);

    void showListsError(int errCode, String errMsg);

    void showListsEmpty();
}
