/*
 * Gives every page a frame in which the subclass layout and a full-size empty-state text share the
 * same space, with one shown at a time. onCreateView builds the frame, and onViewCreated then
 * calls initViews, so findView works from initViews on. A page holds at most one progress dialog
 * and closes it on destroy, when a presenter, if one was set, is also detached. The visibility
 * hooks are driven both by resume and pause and by show and hide transactions.
 */
package com.green.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.base.BasePresenter;

/**
 * The apps' pages: the layout of getLayoutId sits in a frame with an empty-state text, and
 * initViews runs once the view is created. onFragmentVisible and onFragmentInvisible follow the
 * page coming to the front and leaving it.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    /**
     * Set by subclasses; onDestroy calls detachView on it only when it is not null.
     */
    public P presenter;
    private View contentView;
    private TextView emptyView;
    private Dialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame stacks the content and the empty text in the same area, so switching their
        // visibility swaps one for the other.
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflated with the frame as parent only for its layout params, then attached on the next
        // line, so contentView keeps the subclass root rather than the frame.
        contentView = inflater.inflate(getLayoutId(), root, false);
        root.addView(contentView);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public View findView(int id) {
        // Searches only the subclass layout; calling it before onCreateView has run fails because
        // contentView is still null.
        return contentView.findViewById(id);
    }

    public void resetPage() {
    }

    public void refreshPage() {
    }

    public void showEmptyView() {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showProgressDialog(String message) {
        // Once the activity is gone or finishing, no dialog is created.
        if (isFinishing()) {
            return;
        }
        // Closing first keeps at most one dialog per page, so a second call replaces the dialog
        // instead of stacking another.
        closeProgressDialog();
        progressDialog = BaseActivity.createProgressDialog(getActivity(), message, false);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Shows the message while a task is being checked, until finishTaskLoading.
     */
    public void showMessage(String message) {
        showProgressDialog(message);
    }

    public void finishTaskLoading() {
        closeProgressDialog();
    }

    public boolean isFinishing() {
        // True both while the fragment is detached from an activity and while that activity is
        // finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void runOnUiThread(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden page stays invisible across resume and pause, so the hooks fire only for the
        // page on screen.
        if (!isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onFragmentInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide transactions, which do not pass through onResume or onPause.
        if (hidden) {
            onFragmentInvisible();
        } else {
            onFragmentVisible();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment is torn down, so it does not outlive the
        // page.
        closeProgressDialog();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
