/*
 * Shows the rows of one weekly stage and lets the user move between stages. newInstance stores the
 * starting id in the arguments, and initViews builds the list and starts the first load. loadStage
 * records the requested id before asking the presenter. The presenter answers through
 * showLoadingView, showWeekItems, showIndexError and complete. While the list is empty these use
 * the loading view set as the adapter's empty view; once rows exist they use a progress dialog or
 * a toast, so the shown rows stay visible.
 */
package com.green.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.green.R;
import com.green.activity.bean.ActivityWeekItem;
import com.green.base.BaseFragment;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.view.layout.DataLoadingView;
import com.green.view.widget.IndexLinLayoutManager;

import java.util.List;

import app.activity.presenter.WeekActivityPresenter;
import app.activity.view.WeekActivityView;
import app.activity.week.adapter.WeekActivityAdapter;
import app.core.util.ToastUtils;

/**
 * A weekly top page: the items of a stage (the week's at first); a stage's last/next button loads
 * that stage.
 */
public class WeekTopFragment extends BaseFragment<WeekActivityPresenter> implements WeekActivityView {

    public WeekActivityAdapter adapter;
    public DataLoadingView loadingView;
    public String activityId;

    /**
     * The id is kept in the arguments under "week", so it survives re-creation of the fragment;
     * initViews reads it back.
     */
    public static WeekTopFragment newInstance(String week) {
        WeekTopFragment fragment = new WeekTopFragment();
        Bundle args = new Bundle();
        args.putString("week", week);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_top;
    }

    @Override
    protected void initViews() {
        // Created here because loadStage, called at the end of this method, needs it.
        presenter = new WeekActivityPresenter();
        presenter.attachView(this);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rcv_week_top);
        recyclerView.setLayoutManager(new IndexLinLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new WeekActivityAdapter(null);
        // The stage buttons are tagged with their stage's activity id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click without a tag is ignored; a tagged one loads that stage and
                // replaces activityId.
                if (view.getTag() != null) {
                    loadStage((String) view.getTag());
                }
            }
        });
        loadingView = new DataLoadingView(getActivity());
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retries the last requested id, even if that request is the one that failed.
                loadStage(activityId);
            }
        });
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
        loadStage(getArguments().getString("week"));
    }

    public void loadStage(String id) {
        // Set before the request so that a retry after an error repeats this stage, not the
        // previous one.
        activityId = id;
        presenter.getWeekItems(id);
    }

    @Override
    public void showWeekItems(List<ActivityWeekItem> weekItems) {
        // Replaces all rows, so switching stage never appends to the old stage's list.
        adapter.setNewData(weekItems);
    }

    @Override
    public void showLoadingView() {
        // An empty list shows the full-page loading view; with rows present, a dialog shows over
        // them instead.
        if (adapter.getData().isEmpty()) {
            loadingView.hideError();
            loadingView.showLoading();
        } else {
            showProgressDialog("加载中...");
        }
    }

    @Override
    public void showIndexError(int code, String msg) {
        // The same split as loading: the error takes over an empty page but is only a toast over
        // existing rows.
        if (adapter.getData().isEmpty()) {
            loadingView.showErrorView(msg + "，点击重试");
        } else {
            ToastUtils.showError(msg);
        }
    }

    @Override
    public void complete() {
        // Closes both indicators, since showLoadingView may have used either one.
        closeProgressDialog();
        loadingView.hideLoading();
    }

    @Override
    public void showErrorView() {
        loadingView.showError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.onDestroy();
    }
}
