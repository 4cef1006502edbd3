/*
 * Shows the five-task page: a title, a "(done/total)" counter and a task list loaded through
 * NewbieTaskPresenter.getNewbiesTask5. The presenter is attached in onCreate and detached in
 * onDestroy, and loadData, onResume and swipe-to-refresh each issue the request. Tapping a task
 * builds an intent from its jump URL, adds the page's source and show_success "1", and starts it.
 * Error code 6001 simply closes the page; other errors show the error view.
 */
package com.green.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.R;
import com.green.activity.bean.NewbiesTask5Bean;
import com.green.activity.bean.NewbiesTaskBean;
import com.green.base.BaseActivity;
import com.green.base.adapter.BaseQuickAdapter;

import app.activity.week.adapter.NewbiesTaskAdapter;
import app.core.activity.presenter.NewbieTaskPresenter;
import app.activity.view.NewbiesTaskView;
import app.core.router.IntentUtils;

/**
 * @Description 新手5个任务
 *
 */
public class NewbiesTask5Activity extends BaseActivity implements NewbiesTaskView {

    public NewbieTaskPresenter presenter;

    public NewbiesTaskAdapter adapter;

    /**
     * Read from the "source" extra in initData and forwarded into every task intent started from
     * this page.
     */
    public String source;

    /**
     * Assigned in initViews; complete() dereferences it without a null check.
     */
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void loadData() {
        super.loadData();
        showProgressDialog("数据获取中...", true);
        presenter.getNewbiesTask5();
    }

    @Override
    public void complete() {
        // Skips view updates once the page is finishing, such as after a 6001 error.
        if (!isFinishing()) {
            closeProgressDialog();
            hideErrorView();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initData() {
        source = getIntent().getStringExtra("source");
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getNewbiesTask5();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_task);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Empty until showResult(NewbiesTask5Bean) supplies the list.
        recyclerView.setAdapter(adapter = new NewbiesTaskAdapter(null, R.layout.item_task_week));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a tag are ignored; the tag must be a NewbiesTask5Bean.ListBean or
                // the cast fails.
                if (view.getTag() != null) {
                    NewbiesTask5Bean.ListBean bean = (NewbiesTask5Bean.ListBean) view.getTag();
                    Intent intent = IntentUtils.buildIntent(bean.getJump_url());
                    // Extras are added before starting, so the target screen receives this page's
                    // source and show_success "1" together with the jump URL.
                    intent.putExtra("source", source);
                    intent.putExtra("show_success", "1");
                    IntentUtils.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newbies_task_5);
        presenter = new NewbieTaskPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog("数据获取中...", true);
        // Reloads on every return to the foreground, so the counter and list reflect progress made
        // in a task screen.
        presenter.getNewbiesTask5();
    }

    /**
     * This page only requests five-task data, so the other result type is ignored.
     */
    @Override
    public void showResult(NewbiesTaskBean bean) {

    }

    @Override
    public void showResult(NewbiesTask5Bean bean) {
        //任务列表
        TextView tvTitle = findViewById(R.id.tv_task_title);
        TextView tvProgress = findViewById(R.id.tv_task_progress);
        tvTitle.setText(bean.getTitle());
        tvProgress.setVisibility(View.VISIBLE);
        // Both values go through %s; a complete_num of 2 and num of 5 show "(2/5)".
        tvProgress.setText(String.format("(%s/%s)", bean.getComplete_num(), bean.getNum()));
        // A null list leaves the previous items in the adapter while title and counter still
        // update.
        if (null != bean.getList()) {
            adapter.setNewData(bean.getList());
        }
    }

    @Override
    public void showTaskError(int code, String message) {
        // Unlike the beginner page, code 6001 here closes the page without setting any finished
        // flag.
        if (6001 == code) {
            finish();
        } else {
            showErrorView(R.drawable.account_astrict_manage, message);
        }
    }

    @Override
    public void showErrorView() {

    }
}
