/*
 * Runs a new-user red-envelope campaign screen. The presenter loads index data, and showIndexData
 * draws the balance banner, the progress bar, the withdrawal marquee, the task list, the rules,
 * the reward-video float and the red-envelope button. User actions go back to the presenter:
 * receiving the envelope, finishing a video task, or pulling to refresh. Its callbacks (redResult,
 * taskResult, taskFailed) reload the index data, so each action ends with a fresh showIndexData.
 * One-time guide overlays share the fields rootLayout, holeLayout, guideText, guideImage,
 * guideView and animatorSet; clearGuides empties them, and each show method rebuilds only the
 * views that are null.
 */
package com.green.activity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.R;
import com.green.activity.bean.NewbiesActIndex;
import com.green.activity.bean.NewbiesActIndex.TaskNoteBean;
import com.green.activity.bean.NewbiesActIndex.TasksBean;
import com.green.activity.bean.NewbiesRedReceiveBean;
import com.green.activity.view.FrameLayoutWithHole;
import com.green.activity.view.VerticalMarqueeView;
import com.green.ad.bean.AdConfig;
import com.green.base.BaseActivity;
import com.green.splash.manager.AppManager;
import com.green.util.ScreenUtils;
import com.green.view.widget.DragViewLayout2;
import com.green.withdrawal.ui.PartExchangeActivity;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.core.AppContext;
import app.common.activity.dialog.RedEnvelopeDialog;
import app.common.activity.dialog.RewardDialog;
import app.common.activity.manager.CountDownManager;
import app.common.activity.presenter.NewbiesActPresenter;
import app.activity.view.NewbiesActView;
import app.common.ad.api.AdApiClient;
import app.core.router.IntentUtils;
import app.core.router.stat.StatisticsManager;
import app.common.tools.number.NumberUtils;
import app.core.util.DensityUtils;
import app.common.util.SpUtils;
import app.core.util.ToastUtils;
import app.core.ui.dialog.BottomDialog;
import rx.functions.Action1;

/**
 * 拆红包页面
 */
public class NewbiesActActivity extends BaseActivity implements NewbiesActView, View.OnClickListener {
    /**
     * Created and attached in onCreate and detached in onDestroy. Every data load, envelope
     * receipt and video task report goes through it, and its results come back through the
     * NewbiesActView callbacks below.
     */
    public NewbiesActPresenter presenter;
    /**
     * Assigned in renderTaskNote on every render. showSecondGuide sends it to onClick, which works
     * because that guide is only scheduled from inside renderTaskNote, after this field is set.
     */
    public TextView redButton;
    /**
     * Set up in initViews. complete and showErrorView() stop its spinner; showErrorView(int,
     * String) only closes the progress dialog and leaves the spinner state as it is.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Built in setupRewardVideoTask only when the server's receive code differs from the one saved
     * in SpUtils. It is dismissed when later data carries no reward task.
     */
    public RewardDialog rewardDialog;
    /**
     * Raw server strings. receiveNum "0" or "1" chooses the statistics events and allows the
     * guides, and any other value turns both off. totalMoney goes into the banner text and the
     * exit dialog; if it is empty, the exit confirmation is skipped.
     */
    public String receiveNum, totalMoney;
    /**
     * Taken from the launching intent in initData and passed unchanged to the withdrawal page and
     * the red envelope dialog; it may be null if the extra was not supplied.
     */
    public String source;
    public boolean withdrawLocked;
    /**
     * Starts true, so the first onResume after onCreate does the initial load.
     */
    public boolean needRefresh = true;


    /**
     * Guide overlay host. Each of the following view fields is null while its view is not
     * attached, and clearGuides and the touch handler in showFirstHandGuide depend on that when
     * they decide what to remove.
     */
    public RelativeLayout rootLayout;
    public FrameLayoutWithHole holeLayout;
    public ImageView guideImage;
    public View guideView;
    /**
     * Only one float animation runs at a time: startFloatAnimation cancels any set stored here
     * before it starts a new one, and clearGuides cancels it when the overlay goes away.
     */
    public AnimatorSet animatorSet;
    public TextView guideText;


    @Override
    public void onReload() {
        super.onReload();
        showProgressDialog("数据更新中...");
        presenter.loadIndexData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newbies_red);
        presenter = new NewbiesActPresenter();
        presenter.attachView(this);
        StatisticsManager.getInstance().onEvent("newbies6_B");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        clearGuides();
        CountDownManager.getInstance().cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is cleared by requestRewardAd just before the video task is reported. This
        // keeps the return from the ad from starting a second load. taskResult and taskFailed set
        // it back to true.
        if (needRefresh) {
            showProgressDialog("数据获取中...");
            presenter.loadIndexData();
        }
    }

    @Override
    public void initData() {
        source = getIntent().getStringExtra("source");
    }

    @Override
    public void initViews() {
        findViewById(R.id.newbies_status_bar).getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        findViewById(R.id.newbies_back).setOnClickListener(this);
        findViewById(R.id.newbies_home_button).setOnClickListener(this);

        swipeRefresh = findViewById(R.id.newbies_refresh);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        swipeRefresh.setProgressViewOffset(true, 0, 160);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgressDialog("数据获取中..");
                presenter.loadIndexData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final void showExitDialog() {
        // Confirmation is asked only while withdrawal is locked, the total amount is known and the
        // activity is not finishing; in any other case the screen just closes. The sheet cannot be
        // dismissed by an outside touch or by back, so only the stay or leave button closes it,
        // and only leave finishes the activity.
        if (withdrawLocked && !TextUtils.isEmpty(totalMoney) && !isFinishing()) {
            final BottomDialog dialog = BottomDialog.create(this);
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_newbies_exit, null);
            TextView content = layout.findViewById(R.id.exit_content);
            content.setText(String.format("确认要放弃%s元奖励吗？", totalMoney));
            TextView title = layout.findViewById(R.id.exit_title);
            TextView unit = layout.findViewById(R.id.exit_unit);
            title.getPaint().setFakeBoldText(true);
            // The title, the unit and the amount are each given the same two-color gradient and a
            // fake bold weight.
            DensityUtils.setGradientColor(title, "#F89F27", "#FF4C34");
            unit.getPaint().setFakeBoldText(true);
            DensityUtils.setGradientColor(unit, "#F89F27", "#FF4C34");
            TextView amount = layout.findViewById(R.id.exit_amount);
            amount.setText(totalMoney);
            amount.getPaint().setFakeBoldText(true);
            DensityUtils.setGradientColor(amount, "#F89F27", "#FF4C34");
            TextView stay = layout.findViewById(R.id.exit_stay_button);
            TextView leave = layout.findViewById(R.id.exit_leave_button);
            stay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            leave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setCustomView(layout);
            dialog.setOutsideCancelable(false);
            dialog.setBackCancelable(false);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newbies_back:
                onBackPressed();
                break;
            case R.id.newbies_home_button:
                // The home button hands off to AppManager with page 10, and no other state here
                // changes.
                AppManager.getInstance().openPage(this, 10);
                break;
            case R.id.newbies_balance_button:
                // Tag "1" is set only when withdraw_but is "1", so the withdrawal page opens with
                // data_type "7" and the current source.
                if ("1".equals(v.getTag())) {
                    IntentUtils.startActivity(PartExchangeActivity.class.getName(), "source", source, "data_type", "7");
                } else {
                    ToastUtils.showHint("请先拆开下方红包噢~");
                }
                break;
            case R.id.newbies_red_button:
                // receiveRed's outcome comes back through redResult, which closes this progress
                // dialog. The statistics event depends on receiveNum; values other than "0" and
                // "1" log nothing.
                if ("1".equals(v.getTag())) {
                    showProgressDialog("红包领取中…");
                    presenter.receiveRed();
                    if ("0".equals(receiveNum)) {
                        StatisticsManager.getInstance().onEvent("newbies6_B2");
                    } else if ("1".equals(receiveNum)) {
                        StatisticsManager.getInstance().onEvent("newbies6_B5");
                    }
                } else {
                    ToastUtils.showHint("请先完成拆红包任务噢~");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showIndexData(final NewbiesActIndex data) {
        if (isFinishing())
            return;
        receiveNum = data.getReceive_num();
        // withdrawLocked is true only when withdraw_but is "0", the locked state below.
        // showExitDialog asks for confirmation only in that state.
        withdrawLocked = "0".equals(data.getWithdraw_but());
        totalMoney = data.getTotal_money_txt();
        final ImageView topImage = findViewById(R.id.newbies_top_image);
        final TextView topTitle = findViewById(R.id.newbies_top_title);
        final TextView topDesc = findViewById(R.id.newbies_top_desc);
        TextView userBalance = findViewById(R.id.newbies_balance_button);
        TextView progressText = findViewById(R.id.newbies_progress_text);
        userBalance.setOnClickListener(this);

        // Both amounts are parsed to floats for the comparisons below, while the text shows the
        // original strings, for example "3.2/5".
        float balance = NumberUtils.getInstance().toFloat(data.getExchange_coupon());
        float total = NumberUtils.getInstance().toFloat(totalMoney);
        progressText.setText(String.format("%s/%s", data.getExchange_coupon(), totalMoney));
        // The unlocked branch has two texts. When the balance equals the total exactly (float
        // equality), it reuses the "earned / needed" title and hides the description. Otherwise it
        // shows the total earned and the current balance on a second line.
        if ("1".equals(data.getWithdraw_but())) {//可领取
            topImage.setImageResource(R.drawable.newbies_top_unlocked);
            if (balance == total) {
                String content = String.format("已得%s元，满%s元领取", data.getExchange_coupon(), totalMoney);
                SpannableString spannableString = new SpannableString(content);
                // The spans assume the two-character prefix before the coupon. With coupon "0.3"
                // and total "5", the content is 12 characters: the coupon spans indices 2 to 5.
                // The total starts after the three characters that follow, at 2+3+3=8, and ends at
                // 12-3=9, leaving out the three-character tail.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFEB9")), 2, 2 + data.getExchange_coupon().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(24, true), 2, 2 + data.getExchange_coupon().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, 2 + data.getExchange_coupon().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFEB9")), 2 + data.getExchange_coupon().length() + 3, content.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(24, true), 2 + data.getExchange_coupon().length() + 3, content.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2 + data.getExchange_coupon().length() + 3, content.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                topTitle.setText(spannableString);
                topDesc.setVisibility(View.GONE);
                userBalance.setText("立即提现");
            } else {
                String content = String.format("新人%s元已赚取，可立即提现", totalMoney);
                SpannableString spannableString = new SpannableString(content);
                // The total amount follows a two-character prefix, so it is colored from index 2
                // for the length of totalMoney.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFEB9")), 2, 2 + totalMoney.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                topTitle.setText(spannableString);


                topDesc.setVisibility(View.VISIBLE);
                String bottom = String.format("当前余额：%s元", data.getExchange_coupon());
                SpannableString balanceSpan = new SpannableString(bottom);
                // The balance label before the amount is five characters long, so indices 5
                // through the end cover the amount and its unit.
                balanceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFEB9")), 5, bottom.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                balanceSpan.setSpan(new AbsoluteSizeSpan(14, true), 5, bottom.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                topDesc.setText(balanceSpan);
                userBalance.setText("去提现");
            }
            userBalance.setBackgroundResource(R.drawable.newbies_balance_unlocked);
            userBalance.setTextColor(Color.parseColor("#8F4C36"));
            // Tag "1" lets onClick open the withdrawal page.
            userBalance.setTag("1");
        } else {//不可领取
            // The locked state uses the same span layout as the equal-amount case above, with the
            // same index arithmetic.
            topImage.setImageResource(R.drawable.newbies_top_locked);
            String content = String.format("已得%s元，满%s元领取", data.getExchange_coupon(), totalMoney);
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFEB9")), 2, 2 + data.getExchange_coupon().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 2, 2 + data.getExchange_coupon().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, 2 + data.getExchange_coupon().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFEB9")), 2 + data.getExchange_coupon().length() + 3, content.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 2 + data.getExchange_coupon().length() + 3, content.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2 + data.getExchange_coupon().length() + 3, content.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            topTitle.setText(spannableString);

            topDesc.setVisibility(View.GONE);
            userBalance.setBackgroundResource(R.drawable.newbies_balance_locked);
            userBalance.setTextColor(Color.parseColor("#FFFFFF"));
            // Tag "2" makes a tap show only a hint instead of opening withdrawal.
            userBalance.setTag("2");
            userBalance.setText("待解锁");
        }

        ProgressBar progressBar = findViewById(R.id.newbies_progress);
        // The bar is full once the balance reaches the total and is otherwise capped at 95, so it
        // never looks complete early. For example, 4.9/5 gives 98, shown as 95, and 2/5 gives 40.
        // A zero total with a zero balance takes the full-bar branch, so that case never divides.
        if (balance >= total) {
            progressBar.setProgress(100);
        } else {
            float progress = (balance / total) * 100;
            if (progress > 95)
                progressBar.setProgress(95);
            else
                progressBar.setProgress((int) progress);
        }

        VerticalMarqueeView marqueeView = findViewById(R.id.newbies_marquee);
        // The marquee is only refilled and restarted when the server sends a list; a null list
        // leaves the view untouched.
        if (data.getUser_withdraw() != null) {
            marqueeView.setList(data.getUser_withdraw());
            marqueeView.startScroll();
        }


        // renderTaskNote must run after receiveNum is assigned above, because its guide choice
        // reads that field.
        renderTaskNote(data.getTask_note(), data.getWithdraw_tips_txt());
        TextView tvBotDesc = findViewById(R.id.newbies_rule_text);
        // An empty rule text hides both the rule title and the body; otherwise the body is parsed
        // as HTML.
        if (TextUtils.isEmpty(data.getActivity_rule_txt())) {
            findViewById(R.id.newbies_rule_title).setVisibility(View.GONE);
            tvBotDesc.setVisibility(View.GONE);
        } else {
            findViewById(R.id.newbies_rule_title).setVisibility(View.VISIBLE);
            tvBotDesc.setVisibility(View.VISIBLE);
            tvBotDesc.setText(Html.fromHtml(data.getActivity_rule_txt()));
        }


        //奖励视频
        setupRewardVideoTask(data.getReward_video_ad_task());

        //领取金奖励  第三步
        if (balance == total && !SpUtils.getInstance().getBoolean("show_newbies_third_guide", false)) {
            // The third guide needs the header's measured height, which is 0 before layout. The
            // listener removes itself on its first call, so one overlay is built, with the hole at
            // 280dp and as tall as the header. The SpUtils flag set inside showThirdGuide stops
            // later loads from showing it again.
            final LinearLayout header = findViewById(R.id.newbies_header);
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int headerHeight = header.getHeight();
                    showThirdGuide(DensityUtils.dp2px(280f), headerHeight);
                }
            });


        }


    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        closeProgressDialog();
        swipeRefresh.setRefreshing(false);
    }


    @Override
    public void showErrorView(int code, String message) {
        closeProgressDialog();
        ToastUtils.show(message);
    }

    @Override
    public void complete() {
        closeProgressDialog();
        swipeRefresh.setRefreshing(false);
    }

    public final void renderTaskNote(TaskNoteBean data, String withdrawTipsText) {
        // The list is cleared on every render, so repeated loads never duplicate rows. data must
        // not be null because it is read at once. Each row's click goes to handleTask, which
        // ignores completed tasks; the button's enabled state only changes its look and label.
        LinearLayout container = findViewById(R.id.newbies_task_list);
        container.removeAllViews();
        TasksBean first = null;
        if (data.getTasks() != null && data.getTasks().size() > 0) {
            // The first task drives the guide sequence below; with no tasks the section is hidden
            // and no task guide is chosen.
            first = data.getTasks().get(0);
            findViewById(R.id.newbies_task_section).setVisibility(View.VISIBLE);
            for (final TasksBean task : data.getTasks()) {
                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_newbies_task, null);
                TextView title = item.findViewById(R.id.task_item_title);
                TextView button = item.findViewById(R.id.task_item_button);
                title.setText(task.getTitle());
                if ("0".equals(task.getIs_complete())) {
                    button.setText("去完成");
                    button.setEnabled(true);
                } else {
                    button.setText("已完成");
                    button.setEnabled(false);
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleTask(task);
                    }
                });
                container.addView(item);
            }
        } else {
            findViewById(R.id.newbies_task_section).setVisibility(View.GONE);
        }

        //拆开
        redButton = findViewById(R.id.newbies_red_button);
        TextView withdrawTips = findViewById(R.id.newbies_withdraw_tips);
        redButton.setOnClickListener(this);
        // Only red_envelopes_but "1" readies the button with tag "1". Otherwise it gets tag "2",
        // and the server's withdraw tip is shown below it when the tip is not empty.
        if ("1".equals(data.getRed_envelopes_but())) {//条件达到
            redButton.setBackgroundResource(R.drawable.newbies_red_ready);
            redButton.setTag("1");
            withdrawTips.setVisibility(View.GONE);
        } else {//条件未达到
            redButton.setBackgroundResource(R.drawable.newbies_red_locked);
            redButton.setTag("2");
            if (TextUtils.isEmpty(withdrawTipsText)) {
                withdrawTips.setVisibility(View.GONE);
            } else {
                withdrawTips.setVisibility(View.VISIBLE);
                withdrawTips.setText(withdrawTipsText);
            }
        }


        //显示引导
        if ("0".equals(receiveNum)) {
            // Guides appear only for receiveNum "0". If the first task has no progress, the hole
            // guide is used; if its complete_num is "1", the hand guide is used; if the first task
            // is done and the envelope is ready, the envelope guide is used. Each guide is limited
            // by its own SpUtils flag.
            if (first != null && "0".equals(first.getIs_complete())) {//未完成第一个任务
                if ("0".equals(first.getComplete_num())) {
                    //第一步
                    if (!SpUtils.getInstance().getBoolean("show_newbies_first_guide", false)) {
                        // The header and task section heights are 0 until layout, so the guide
                        // waits for the first global layout and then removes its listener so that
                        // it runs once.
                        final LinearLayout header = findViewById(R.id.newbies_header);
                        final TasksBean firstTask = first;
                        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int headerHeight = header.getHeight();
                                LinearLayout taskLayout = findViewById(R.id.newbies_task_section);
                                int linkageLayoutHeight = taskLayout.getHeight();
                                // The hole starts 328dp below the header and is as tall as the
                                // task section. showFirstGuide then moves it up by the 100dp it
                                // scrolls.
                                showFirstGuide(headerHeight + DensityUtils.dp2px(328f), linkageLayoutHeight, firstTask);
                            }
                        });

                    }
                } else if ("1".equals(first.getComplete_num())) {
                    //第一步 手
                    if (!SpUtils.getInstance().getBoolean("show_newbies_first_hand", false)) {
                        final LinearLayout header = findViewById(R.id.newbies_header);
                        final TasksBean firstTask = first;
                        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int headerHeight = header.getHeight();
                                // Only the top position is needed here, because the hand guide has
                                // no hole cut around the task section.
                                showFirstHandGuide(headerHeight + DensityUtils.dp2px(328f), firstTask);
                            }
                        });
                    }
                }
            } else if (first != null && "1".equals(first.getIs_complete())) {//已完成第一个任务
                //拆红包
                if ("1".equals(data.getRed_envelopes_but())) {//可以拆红包
                    if (!SpUtils.getInstance().getBoolean("show_newbies_second_guide", false)) {
                        // The hole covers the task section, and showSecondGuide places the hand
                        // and the tip against its bottom edge, near the red envelope button.
                        final LinearLayout header = findViewById(R.id.newbies_header);
                        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int headerHeight = header.getHeight();
                                LinearLayout linearLayout = findViewById(R.id.newbies_task_section);
                                int linkageLayoutHeight = linearLayout.getHeight();
                                showSecondGuide(headerHeight + DensityUtils.dp2px(328f), linkageLayoutHeight);
                            }
                        });

                    }
                }
            }
        }
    }


    public final void handleTask(TasksBean bean) {
        // Only incomplete tasks act. Type "1" is a reward video task sent through requestRewardAd;
        // any other type opens its jump_url with source "newbies6", and an empty URL does nothing.
        // The statistics events depend on receiveNum.
        if ("0".equals(bean.getIs_complete())) {
            if ("1".equals(bean.getType())) {
                requestRewardAd(bean.getReward_code());
                if ("0".equals(receiveNum)) {
                    StatisticsManager.getInstance().onEvent("newbies6_B1");
                } else if ("1".equals(receiveNum)) {
                    StatisticsManager.getInstance().onEvent("newbies6_B3");
                }
            } else {
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    Intent intent = IntentUtils.buildIntent(bean.getJump_url());
                    intent.putExtra("source", "newbies6");
                    IntentUtils.startActivity(intent);
                    if ("1".equals(receiveNum)) {
                        StatisticsManager.getInstance().onEvent("newbies6_B4");
                    }
                }
            }
        }
    }

    //领取红包结果
    @Override
    public void redResult(NewbiesRedReceiveBean data) {
        // A non-empty money value marks the app for refresh and shows an envelope dialog that
        // cannot be cancelled; the page reloads only when that dialog is dismissed. Empty money
        // reloads straight away. If the activity is finishing, neither a dialog nor a reload
        // happens.
        closeProgressDialog();
        if (!TextUtils.isEmpty(data.getMoney())) {
            AppContext.getInstance().setNeedRefresh(true);
            if (!isFinishing()) {
                RedEnvelopeDialog redEnvelopeDialog = new RedEnvelopeDialog(this);
                redEnvelopeDialog.setData(data.getMoney(), data.getExchange_coupon(), source);
                redEnvelopeDialog.setOutsideCancelable(false);
                redEnvelopeDialog.setBackCancelable(false);
                redEnvelopeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        showProgressDialog("页面刷新中...");
                        presenter.loadIndexData();
                    }
                });
                redEnvelopeDialog.show();
            }
        } else {
            showProgressDialog("数据获取中...");
            presenter.loadIndexData();
        }
    }

    @Override
    public void taskResult() {
        // Reloads so the finished task shows as complete, and sets needRefresh back to true so
        // later returns to the screen reload again.
        showProgressDialog("数据获取中...");
        presenter.loadIndexData();
        needRefresh = true;
    }

    @Override
    public void taskFailed(int code, String message) {
        // Shows the failure message, then reloads and sets needRefresh back just as a success
        // would, so the list always reflects the server.
        ToastUtils.show(message);
        showProgressDialog("数据更新中...");
        presenter.loadIndexData();
        needRefresh = true;
    }


    //任务引导 手
    public final void showFirstHandGuide(final int taskContainerHeight, final TasksBean firstTask) {
        // Scrolls to the top, marks the guide as shown before building it, and inflates a
        // full-screen overlay. The hand is placed 85dp below the given top. Touching the overlay
        // cancels the animation and detaches the guide views; clicking the hand clears all guides
        // and runs the first task.
        NestedScrollView scrollView = findViewById(R.id.newbies_scroll);
        scrollView.fullScroll(View.FOCUS_UP);
        SpUtils.getInstance().putBoolean("show_newbies_first_hand", true);
        rootLayout = findViewById(R.id.newbies_root);
        guideView = View.inflate(this, R.layout.view_newbies_guide_hand, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(guideView, params);

        guideImage = guideView.findViewById(R.id.guide_hand_image);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) guideImage.getLayoutParams();
        p.topMargin = taskContainerHeight + DensityUtils.dp2px(85f);
        p.rightMargin = DensityUtils.dp2px(25);

        startFloatAnimation(guideImage, DensityUtils.dp2px(11f), DensityUtils.dp2px(18f));
        guideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (animatorSet != null) {
                    animatorSet.cancel();
                    animatorSet = null;
                }
                if (guideImage != null) {
                    rootLayout.removeView(guideImage);
                    guideImage = null;
                }
                if (guideView != null) {
                    rootLayout.removeView(guideView);
                    guideView = null;
                }
                return false;
            }
        });

        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearGuides();
                if (firstTask != null) {
                    handleTask(firstTask);//执行第一个任务
                }
            }
        });
    }


    public final void showFirstGuide(int taskContainerHeight, int linkageLayoutHeight, final TasksBean firstTask) {
        // Scrolls the content down by 100dp, then subtracts that offset from the hole top so the
        // hole stays over the same content. For example, at density 2 with a 200px header: the top
        // is 200+656=856, the offset makes it 656, the tip sits at 656-94=562 and the hand at
        // 656+174=830.
        NestedScrollView scrollView = findViewById(R.id.newbies_scroll);
        int offset = DensityUtils.dp2px(100f);
        scrollView.scrollTo(0, offset);
        taskContainerHeight = taskContainerHeight - offset;
        SpUtils.getInstance().putBoolean("show_newbies_first_guide", true);

        rootLayout = findViewById(R.id.newbies_root);

        // Each view is built only when its field is null, so a guide that is already showing keeps
        // its old content and position unless clearGuides ran first. setHole receives pixel
        // measures converted to dp.
        if (holeLayout == null) {
            holeLayout = new FrameLayoutWithHole(this);
            int width = DensityUtils.getScreenWidth();
            holeLayout.setHole(getResources().getColor(R.color.newbies_guide_mask), 8, 16, DensityUtils.px2dp(taskContainerHeight), width - 32, DensityUtils.px2dp(linkageLayoutHeight));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootLayout.addView(holeLayout, params);
        }


        if (guideText == null) {
            guideText = new TextView(this);
            String content = "30s完成任务，立即拆红包";
            SpannableString spannableString = new SpannableString(content);
            // The first three characters of the tip are colored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3010")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            guideText.setText(spannableString);
            guideText.setTextColor(Color.parseColor("#333333"));
            guideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            guideText.setCompoundDrawablePadding(DensityUtils.dp2px(6f));
            guideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newbies_guide_icon, 0, 0, 0);
            guideText.setGravity(Gravity.CENTER);
            guideText.setBackgroundResource(R.drawable.newbies_guide_tip_first);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = taskContainerHeight - DensityUtils.dp2px(47f);
            params.rightMargin = DensityUtils.dp2px(30);
            rootLayout.addView(guideText, params);
        }


        if (guideImage == null) {
            guideImage = new ImageView(this);
            guideImage.setImageResource(R.drawable.newbies_guide_hand);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = taskContainerHeight + DensityUtils.dp2px(87f);
            params.rightMargin = DensityUtils.dp2px(25);
            rootLayout.addView(guideImage, params);
        }

        startFloatAnimation(guideImage, DensityUtils.dp2px(11f), DensityUtils.dp2px(18f));

        // Tapping the mask ends the guide and runs the first task, as if the user had tapped its
        // row.
        holeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearGuides();
                if (firstTask != null) {
                    handleTask(firstTask);//执行第一个任务
                }
            }
        });


    }

    //拆红包
    public final void showSecondGuide(int taskContainerHeight, int linkageLayoutHeight) {
        // Uses the same 100dp scroll and offset as the first guide. The tip is placed 26dp below
        // the hole's bottom edge, the hand 46dp above it, and the last four characters of the tip
        // are colored.
        NestedScrollView scrollView = findViewById(R.id.newbies_scroll);
        int offset = DensityUtils.dp2px(100f);
        scrollView.scrollTo(0, offset);
        taskContainerHeight = taskContainerHeight - offset;
        SpUtils.getInstance().putBoolean("show_newbies_second_guide", true);

        rootLayout = findViewById(R.id.newbies_root);

        if (holeLayout == null) {
            holeLayout = new FrameLayoutWithHole(this);
            int width = DensityUtils.getScreenWidth();
            holeLayout.setHole(getResources().getColor(R.color.newbies_guide_mask), 8, 16, DensityUtils.px2dp(taskContainerHeight), width - 32, DensityUtils.px2dp(linkageLayoutHeight));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootLayout.addView(holeLayout, params);
        }


        if (guideText == null) {
            guideText = new TextView(this);
            String content = "拆开红包，领取现金奖励";
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3010")), 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            guideText.setText(spannableString);
            guideText.setTextColor(Color.parseColor("#333333"));
            guideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            guideText.setCompoundDrawablePadding(DensityUtils.dp2px(6f));
            guideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newbies_guide_icon, 0, 0, 0);
            int padding = DensityUtils.dp2px(10f);
            guideText.setPadding(padding, 0, padding, 0);
            guideText.setGravity(Gravity.CENTER);
            guideText.setBackgroundResource(R.drawable.newbies_guide_tip);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = taskContainerHeight + linkageLayoutHeight + DensityUtils.dp2px(26f);
            params.rightMargin = DensityUtils.dp2px(86);
            rootLayout.addView(guideText, params);
        }


        if (guideImage == null) {
            guideImage = new ImageView(this);
            guideImage.setImageResource(R.drawable.newbies_guide_hand_red);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = taskContainerHeight + linkageLayoutHeight - DensityUtils.dp2px(46f);
            params.rightMargin = DensityUtils.dp2px(74);
            rootLayout.addView(guideImage, params);
        }

        startFloatAnimation(guideImage, DensityUtils.dp2px(30f), DensityUtils.dp2px(29f));

        // Tapping the mask clears the guide and sends redButton through onClick, so the same tag
        // check and receive request apply as for a real tap.
        holeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearGuides();
                NewbiesActActivity.this.onClick(redButton);
            }
        });


    }

    //提现
    public final void showThirdGuide(int taskContainerHeight, int linkageLayoutHeight) {
        // Scrolls fully to the top, so no offset is subtracted; the hole uses the given top and
        // height unchanged. Characters 5 to 9 of the tip are colored, and the tip and hand are
        // placed around the hole's bottom edge as in the second guide.
        NestedScrollView scrollView = findViewById(R.id.newbies_scroll);
        scrollView.fullScroll(View.FOCUS_UP);
        SpUtils.getInstance().putBoolean("show_newbies_third_guide", true);

        rootLayout = findViewById(R.id.newbies_root);

        if (holeLayout == null) {
            holeLayout = new FrameLayoutWithHole(this);
            int width = DensityUtils.getScreenWidth();
            holeLayout.setHole(getResources().getColor(R.color.newbies_guide_mask), 8, 16, DensityUtils.px2dp(taskContainerHeight), width - 32, DensityUtils.px2dp(linkageLayoutHeight));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootLayout.addView(holeLayout, params);
        }


        if (guideText == null) {
            guideText = new TextView(this);
            String content = "立即提现，到账微信";
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3010")), 5, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            guideText.setText(spannableString);
            guideText.setTextColor(Color.parseColor("#333333"));
            guideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            guideText.setCompoundDrawablePadding(DensityUtils.dp2px(6f));
            guideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newbies_guide_icon, 0, 0, 0);
            int padding = DensityUtils.dp2px(10f);
            guideText.setPadding(padding, 0, padding, 0);
            guideText.setGravity(Gravity.CENTER);
            guideText.setBackgroundResource(R.drawable.newbies_guide_tip);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = taskContainerHeight + linkageLayoutHeight + DensityUtils.dp2px(24f);
            params.rightMargin = DensityUtils.dp2px(86);
            rootLayout.addView(guideText, params);
        }


        if (guideImage == null) {
            guideImage = new ImageView(this);
            guideImage.setImageResource(R.drawable.newbies_guide_hand_red);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = taskContainerHeight + linkageLayoutHeight - DensityUtils.dp2px(46f);
            params.rightMargin = DensityUtils.dp2px(74);
            rootLayout.addView(guideImage, params);
        }

        startFloatAnimation(guideImage, DensityUtils.dp2px(30f), DensityUtils.dp2px(29f));

        // Unlike the other guides, this click opens the withdrawal page directly and does not
        // check the balance button's tag.
        holeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearGuides();
                IntentUtils.startActivity(PartExchangeActivity.class.getName(), "source", source, "data_type", "7");
            }
        });


    }


    public final void clearGuides() {
        // Does nothing until a guide has set rootLayout. Each removal is checked for null, so it
        // is fine to call when no guide is up, as onDestroy does. Nulling the fields makes the
        // next show method build fresh views.
        if (rootLayout != null) {
            if (holeLayout != null) {
                rootLayout.removeView(holeLayout);
                holeLayout = null;
            }
            if (guideView != null) {
                rootLayout.removeView(guideView);
                guideView = null;
            }
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }

            if (guideImage != null) {
                rootLayout.removeView(guideImage);
                guideImage = null;
            }

            if (guideText != null) {
                rootLayout.removeView(guideText);
                guideText = null;
            }
        }
    }


    public final void startFloatAnimation(View view, float h, float v) {
        // Moves the view from 0 to h horizontally and from 0 to v vertically together, over 250ms
        // each, reversing forever, so it swings diagonally back and forth. It runs until
        // clearGuides or the next call cancels the set.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }


        ObjectAnimator moveIn1 = ObjectAnimator.ofFloat(view, "translationX", 0f, h);

        ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view, "translationY", 0f, v);

        moveIn1.setDuration(250);
        moveIn1.setInterpolator(new AccelerateDecelerateInterpolator());
        moveIn1.setRepeatCount(ObjectAnimator.INFINITE);
        moveIn1.setRepeatMode(ObjectAnimator.REVERSE);

        moveIn2.setDuration(250);
        moveIn2.setInterpolator(new AccelerateDecelerateInterpolator());
        moveIn2.setRepeatCount(ObjectAnimator.INFINITE);
        moveIn2.setRepeatMode(ObjectAnimator.REVERSE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveIn1, moveIn2);
        animatorSet.start();
    }


    public final void setupRewardVideoTask(final NewbiesActIndex.RewardVideoAdTaskBean data) {
        // A null task or an empty receive code hides the float and dismisses any reward dialog.
        // Otherwise count_down is read as seconds; when it is positive, the reward dialog appears
        // once per receive code and the float shows after that dialog closes. When it is zero or
        // below, nothing here changes the float.
        final DragViewLayout2 dragViewLayout = findViewById(R.id.newbies_float_view);
        if (data == null || TextUtils.isEmpty(data.getReceive_code())) {
            dragViewLayout.setVisibility(View.GONE);
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
        } else {
            long seconds = NumberUtils.getInstance().toLong(data.getCount_down());
            if (seconds > 0) {
                CountDownManager.getInstance().setActCode(data.getReceive_code());
                // The saved code is compared with the current one; a matching code skips the
                // dialog and shows the float at once.
                String shownCode = SpUtils.getInstance().getString("mammon_act_code");
                if (TextUtils.isEmpty(shownCode) || !data.getReceive_code().equals(shownCode)) {
                    rewardDialog = RewardDialog.newInstance(this);
                    rewardDialog.setOnRewardClickListener(new RewardDialog.OnRewardDialogClickListener() {
                        @Override
                        public void onClick() {
                            rewardDialog.dismiss();
                            IntentUtils.startActivity(MammonActActivity.class.getName(), "reward_code", data.getReceive_code());
                        }
                    });

                    rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dragViewLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    if (!isFinishing()) {
                        rewardDialog.show();
                    }
                    // The code is saved even when the dialog was not shown because the activity is
                    // finishing, so that code will not show the dialog on a later load.
                    SpUtils.getInstance().putString("mammon_act_code", data.getReceive_code());
                } else {
                    dragViewLayout.setVisibility(View.VISIBLE);
                }

                final TextView text = findViewById(R.id.newbies_float_countdown);
                // Each tick writes the manager's text into the float, and the end of the countdown
                // hides the float. onDestroy cancels this shared countdown.
                CountDownManager.getInstance().start(seconds, new CountDownManager.CountDownListener() {
                    @Override
                    public void onTick(String txt) {
                        text.setText(txt);
                    }

                    @Override
                    public void onFinish() {
                        dragViewLayout.setVisibility(View.GONE);
                    }
                });

                dragViewLayout.setOnViewClickListener(new DragViewLayout2.OnViewClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.startActivity(MammonActActivity.class.getName(), "reward_code", data.getReceive_code());
                    }
                });
            }
        }
    }


    public final void requestRewardAd(final String rewardCode) {
        // Asks for an ad config with fixed arguments. Only a config with a non-empty ad source
        // clears needRefresh, shows progress and reports the video task; the outcome comes back
        // through taskResult or taskFailed. A null config or an empty source does nothing.
        AdApiClient.getInstance().getAdConfig("新手5.0", "13", "1", "1", "1").subscribe(new Action1<AdConfig>() {
            @Override
            public void call(AdConfig adConfig) {
                if (adConfig != null && !TextUtils.isEmpty(adConfig.getAd_source())) {
                    needRefresh = false;
                    showProgressDialog("奖励获取中...");
                    presenter.completeVideoTask(rewardCode, adConfig.getAd_source());
                }
            }
        });
    }

}
