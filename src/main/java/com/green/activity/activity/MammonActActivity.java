/*
 * Runs a four-step reward task: the user watches an ad video, installs and opens the app it shows,
 * uses that app for at least 15 seconds, and then claims a red-packet reward. The action button's
 * tag holds the current step, and onClick branches on it. updateStepUi changes the tag, the icon
 * alpha, the connectors and the labels together. requestAdConfig asks AdApiClient whether the user
 * clicked an ad. processRewardClick then reads CountDownManager state and the app usage time to
 * choose the next step or dialog. mAwaitingReturn is set before another app is opened, so that
 * onResume reruns the check on return; RewardPresenter reports its results through receiveSuccess
 * or the error callbacks.
 */
package com.green.activity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.green.R;
import com.green.activity.bean.NewbiesRedReceiveBean;
import com.green.ad.bean.AdConfig;
import com.green.base.BaseActivity;
import com.green.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;
import app.common.ad.api.AdApiClient;
import app.core.download.cache.DownloadCacheUtil;
import lib.core.monitor.usage.AppUsageTimer;
import lib.core.task.dialog.ConfirmDialog;
import lib.core.task.dialog.InfoDialog;
import app.common.activity.manager.CountDownManager;
import lib.core.task.presenter.RewardPresenter;
import app.activity.view.NewbiesRedView;
import app.core.util.ToastUtils;
import app.core.ui.dialog.BottomDialog;

import java.io.File;

public class MammonActActivity extends BaseActivity implements NewbiesRedView,View.OnClickListener {

    public TextView mActionButton, mStepCountText;
    /**
     * mRewardCode comes from the intent and is passed to every receiveReward call. mAdSource comes
     * from the ad config, and the value "1" selects the csj branch. mDownloadUrl is the app that
     * step 2 reopens.
     */
    public String mRewardCode, mAdSource, mDownloadUrl;
    public RewardPresenter mRewardPresenter;
    public ImageView mStepIcon1,mStepIcon2,mStepIcon3,mStepIcon4,mConnector1,mConnector2,mConnector3,mConnector4;
    /**
     * Usage time in milliseconds from AppUsageTimer. It is refreshed on each onResume and cleared
     * after a reward is received, and processRewardClick compares it in whole seconds against 15.
     */
    public long mWatchDuration;
    /**
     * True after this screen opens another app; onResume then re-evaluates the task once and
     * clears the flag.
     */
    public boolean mAwaitingReturn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mammon);
        // The presenter is attached here and detached in onDestroy.
        mRewardPresenter =  new RewardPresenter();
        mRewardPresenter.attachView(this);
        MobclickAgent.onEvent(this,"mammon_page_show");
    }

    @Override
    public void initData() {
        mRewardCode = getIntent().getStringExtra("reward_code");
    }

    @Override
    public void initViews() {
        View titleBg = findViewById(R.id.rl_title_bg);
        // Sizes the title background to the status bar height.
        titleBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        View backBtn = findViewById(R.id.rl_back);
        backBtn.setOnClickListener(this);
        mActionButton=findViewById(R.id.tv_action);
        mActionButton.setOnClickListener(this);
        // Step 1 is the starting state, matching the alpha values below. onClick casts this tag to
        // int, so it must always hold an Integer.
        mActionButton.setTag(1);
         mStepIcon1=findViewById(R.id.iv_step1);
         mStepIcon2=findViewById(R.id.iv_step2);
         mStepIcon3=findViewById(R.id.iv_step3);
         mStepIcon4=findViewById(R.id.iv_step4);
         mConnector1=findViewById(R.id.iv_connect1);
         mConnector2=findViewById(R.id.iv_connect2);
         mConnector3=findViewById(R.id.iv_connect3);
         mConnector4=findViewById(R.id.iv_connect4);
         mStepCountText=findViewById(R.id.tv_step_count);
        // Alpha 255 marks the current step and 125 dims the others.
        mStepIcon1.setImageAlpha(255);
        mStepIcon2.setImageAlpha(125);
        mStepIcon3.setImageAlpha(125);
        mStepIcon4.setImageAlpha(125);

    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.rl_back){
            onBackPressed();
        }else if(view.getId()==R.id.tv_action){
            // The tag holds the step last set by updateStepUi; a value with no matching case does
            // nothing.
            int step= (int) view.getTag();
            switch (step){
                case 1:
                    requestAdConfig();
                    break;
                case 2:
                    // Without a stored URL there is no app to reopen, so the check starts over
                    // from the ad config.
                    if(TextUtils.isEmpty(mDownloadUrl)){
                        requestAdConfig();
                    }else{
                        // The flag is set before leaving, so that onResume evaluates the task when
                        // the user comes back.
                        mAwaitingReturn=true;
                        DownloadCacheUtil.getInstance().openApp(this,mDownloadUrl);
                    }
                    break;
                case 4:
                    showProgressDialog("奖励获取中...");
                    // Claims the reward with type "1"; the outcome arrives in receiveSuccess,
                    // showErrorView or complete.
                    mRewardPresenter.receiveReward("1",mRewardCode);
                    break;
                case 5:
                    ToastUtils.show("奖励已领取");
                    this.finish();
                    break;
            }
        }
    }

    @Override
    public void receiveSuccess(NewbiesRedReceiveBean info, String msg) {
        closeProgressDialog();
        // Clearing the usage time and CountDownManager's current app keeps a later check from
        // reusing them. Step 5 makes the next button press only show a toast and finish the
        // activity.
        mWatchDuration=0;
        CountDownManager.getInstance().setCurrentApp(null);
        showRedPacketDialog(info.getMoney(),msg);
        updateStepUi(5);
    }

    /**
     * 显示红包弹窗
     * @param money 红包值
     */
    public final void showRedPacketDialog(final String money,final String content) {
        // The dialogs are chained: dismissing the info dialog opens the success dialog, and that
        // dialog's button finishes the activity. Neither dialog can be cancelled with back or by
        // touching outside it.
        if (!isFinishing()) {
            final InfoDialog infoDialog = new InfoDialog(this);
            infoDialog.setRewardInfo(money, content);
            infoDialog.setDismissListener(new InfoDialog.DismissListener() {

                @Override
                public void onDismiss() {
                    super.onDismiss();
                    showRewardSuccessDialog();
                }
            });
            infoDialog.setBackCancelable(false);
            infoDialog.setOutsideCancelable(false);
            infoDialog.show();
        }
    }

    public final void showRewardSuccessDialog(){
        if(!isFinishing()){
            final BottomDialog dialog = BottomDialog.create(this);
            View rewardSuccessView = LayoutInflater.from(this).inflate(R.layout.dialog_reward_success, null);
            TextView rewardButton = rewardSuccessView.findViewById(R.id.dialog_btn);
            rewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    MammonActActivity.this.finish();
                }
            });
            dialog.setCustomView(rewardSuccessView);
            dialog.setBackCancelable(false);
            dialog.setOutsideCancelable(false);
            dialog.show();
            MobclickAgent.onEvent(getContext(),"mammon_receive_success_show");
        }
    }


    @Override
    public void showErrorView(int code, String msg) {
        closeProgressDialog();
        ToastUtils.show("奖励领取失败："+msg);
    }

    @Override
    public void showErrorView() {
       closeProgressDialog();
    }

    @Override
    public void complete() {
        closeProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read before the check below, so that processRewardClick sees the time spent in the other
        // app.
        mWatchDuration = AppUsageTimer.getInstance().getUsageTime();
        // Runs only when an ad source is known and this screen opened an app. Clearing the flag
        // afterwards stops later resumes from repeating the check.
        if(!TextUtils.isEmpty(mAdSource) && mAwaitingReturn){
            processRewardClick();
            mAwaitingReturn = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mRewardPresenter!=null){
            mRewardPresenter.detachView();
        }
        CountDownManager.getInstance().reset();
    }

    /**
     * 请求参数item的状态
     */
    public final void requestAdConfig(){
        // Clears the return flag and resets CountDownManager before each new request, so that
        // state from an earlier attempt is not used.
        mAwaitingReturn = false;
        CountDownManager.getInstance().reset();
        AdApiClient.getInstance().getAdConfig("财神爷","16","1","1","1").subscribe(new Action1<AdConfig>() {
            @Override
            public void call(AdConfig info) {
                // A null config or an empty ad source shows nothing. A config without a user click
                // shows a toast. Only a clicked ad stores the source and continues the task.
                if(info!=null && !TextUtils.isEmpty(info.getAd_source())){
                    if(info.isUserClick()){
                        mAdSource=info.getAd_source();
                        processRewardClick();
                    }else{
                        ToastUtils.show("检测您未有任何点击行为");
                    }
                }
            }
        });
    }

    /**
     * 处理任务点击
     */
    public final void processRewardClick() {
        // For source "1", csj state -1 claims with type "2" and state 1 or 2 goes back to step 1.
        // State 3 applies the 15-second rule, state 4 shows the withdraw-failed dialog, and any
        // other value does nothing.
        if("1".equals(mAdSource)){
            int csjState = CountDownManager.getInstance().getCsjState();
            switch (csjState) {
                case -1:
                    showProgressDialog("奖励获取中...");
                    mRewardPresenter.receiveReward("2", mRewardCode);
                    break;
                case 1:
                case 2:
                    showTaskFailedDialog(1, null);
                    updateStepUi(1);
                    break;
                case 3:
                    // Example: mWatchDuration 16000 gives 16, which is at least 15, so the task
                    // moves to step 4 with the confirm dialog. A value of 9000 gives 9, so the
                    // task returns to step 2 with the csj download URL to reopen.
                    if (mWatchDuration > 0 && mWatchDuration / 1000 >= 15) {
                        updateStepUi(4);
                        showConfirmDialog();
                    } else {
                        mDownloadUrl = CountDownManager.getInstance().getCsjDownloadUrl();
                        showTaskFailedDialog(2, mDownloadUrl);
                        updateStepUi(2);
                    }
                    break;
                case 4:
                    showWithdrawFailedDialog();
                    break;
            }
        }else{
            // For other sources, a cached download URL takes precedence and the same 15-second
            // rule decides the step.
            mDownloadUrl = CountDownManager.getInstance().getCachedDownloadUrl();
            if(!TextUtils.isEmpty(mDownloadUrl)){
                if (mWatchDuration > 0 && mWatchDuration / 1000 >= 15) {
                    updateStepUi(4);
                    showConfirmDialog();
                } else {
                    showTaskFailedDialog(2, mDownloadUrl);
                    updateStepUi(2);
                }
                return;
            }
            // With no APK file the reward is claimed directly with type "2". With an APK and a
            // URL, the task goes to step 2 when the user is awaiting return or has no usage time,
            // and otherwise shows withdraw failed. With an APK but no URL, the task goes back to
            // step 1.
            File apkFile = CountDownManager.getInstance().getApkFile(mAdSource);
            if (apkFile == null) {
                showProgressDialog("奖励获取中...");
                mRewardPresenter.receiveReward("2", mRewardCode);
            } else {
                mDownloadUrl = CountDownManager.getInstance().getDownloadUrl(apkFile);
                if (!TextUtils.isEmpty(mDownloadUrl)) {
                    if (mAwaitingReturn || mWatchDuration <= 0) {
                        showTaskFailedDialog(2, mDownloadUrl);
                        updateStepUi(2);
                    } else {
                        showWithdrawFailedDialog();
                    }
                } else {
                    showTaskFailedDialog(1, null);
                    updateStepUi(1);
                }
            }
        }
    }

    /**
     * 更新步骤UI
     * @param step
     */
    public final void updateStepUi(int step){
        // The tag is set first, so that the next click matches the step shown.
        mActionButton.setTag(step);
        switch (step){
            case 1:
                mStepIcon1.setImageAlpha(255);
                mStepIcon2.setImageAlpha(125);
                mStepIcon3.setImageAlpha(125);
                mStepIcon4.setImageAlpha(125);
                mConnector1.setVisibility(View.GONE);
                mConnector2.setVisibility(View.GONE);
                mConnector3.setVisibility(View.GONE);
                mConnector4.setVisibility(View.GONE);
                mStepCountText.setText("（0/4）");
                mActionButton.setText("观看视频下载App");
                break;
            case 2:
                mStepIcon1.setImageAlpha(125);
                mStepIcon2.setImageAlpha(255);
                mStepIcon3.setImageAlpha(125);
                mStepIcon4.setImageAlpha(125);
                mConnector1.setVisibility(View.VISIBLE);
                mConnector2.setVisibility(View.GONE);
                mConnector3.setVisibility(View.GONE);
                mConnector4.setVisibility(View.GONE);
                mStepCountText.setText("（1/4）");
                mActionButton.setText("打开App试玩15秒");
                break;
            case 3:
                mStepIcon1.setImageAlpha(125);
                mStepIcon2.setImageAlpha(125);
                mStepIcon3.setImageAlpha(255);
                mStepIcon4.setImageAlpha(125);
                mConnector1.setVisibility(View.VISIBLE);
                mConnector2.setVisibility(View.VISIBLE);
                mConnector3.setVisibility(View.GONE);
                mConnector4.setVisibility(View.GONE);
                mStepCountText.setText("（2/4）");
                mActionButton.setText("返回App领取红包");
                break;
            case 4:
                mStepIcon1.setImageAlpha(125);
                mStepIcon2.setImageAlpha(125);
                mStepIcon3.setImageAlpha(125);
                mStepIcon4.setImageAlpha(255);
                mConnector1.setVisibility(View.VISIBLE);
                mConnector2.setVisibility(View.VISIBLE);
                mConnector3.setVisibility(View.VISIBLE);
                mConnector4.setVisibility(View.GONE);
                mStepCountText.setText("（3/4）");
                mActionButton.setText("领取红包 立即提现");
                break;
            // Step 5 dims all icons and shows all four connectors, but it leaves the button text
            // unchanged.
            case 5:
                mStepIcon1.setImageAlpha(125);
                mStepIcon2.setImageAlpha(125);
                mStepIcon3.setImageAlpha(125);
                mStepIcon4.setImageAlpha(125);
                mConnector1.setVisibility(View.VISIBLE);
                mConnector2.setVisibility(View.VISIBLE);
                mConnector3.setVisibility(View.VISIBLE);
                mConnector4.setVisibility(View.VISIBLE);
                mStepCountText.setText("（4/4）");
              break;
        }
    }


    /**
     * 显示任务失败弹窗
     * @param errorType 失败类型
     * @param url 下载Url
     */
    public final void showTaskFailedDialog(final int errorType,final String url) {
        if (!isFinishing()) {
            final BottomDialog dialog = BottomDialog.create(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_task_message, null);
            ImageView closeButton = dialogView.findViewById(R.id.dialog_close);
            TextView subTitle = dialogView.findViewById(R.id.tv_reward_tip);
            TextView contentText = dialogView.findViewById(R.id.dialog_text_title);
            TextView rewardButton = dialogView.findViewById(R.id.dialog_btn);
            subTitle.setText("任务失败");
            // errorType 1 shows the not-installed text; any other value shows the keep-trying
            // text.
            if(1==errorType){
                contentText.setText("您未下载安装视频中产品，下次视频记得点击下载安装产品并体验15s噢～");
            }else {
                contentText.setText("您未在视频中安装产品体验15秒，继续体验15秒完成任务吧～");
            }
            rewardButton.setText("继续完成");
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            rewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // errorType 1 or a missing URL restarts from the ad config. Otherwise the app
                    // is reopened and the activity waits for the user's return.
                    if(1 == errorType || TextUtils.isEmpty(url)) {
                        requestAdConfig();
                    }else{
                        mAwaitingReturn=true;
                        DownloadCacheUtil.getInstance().openApp(MammonActActivity.this,url);
                    }

                }
            });
            dialog.setCustomView(dialogView);
            dialog.setBackCancelable(false);
            dialog.setOutsideCancelable(false);
            dialog.show();
        }
    }

    /**
     * 显示提现失败弹窗
     */
    public final void showWithdrawFailedDialog() {
        if (!isFinishing()) {
            final BottomDialog dialog = BottomDialog.create(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_task_message, null);
            ImageView closeButton = dialogView.findViewById(R.id.dialog_close);
            TextView subTitle = dialogView.findViewById(R.id.tv_reward_tip);
            TextView contentText = dialogView.findViewById(R.id.dialog_text_title);
            TextView rewardButton = dialogView.findViewById(R.id.dialog_btn);
            subTitle.setText("提现失败");
            contentText.setText("此App您已经安装过，无法再提现");
            rewardButton.setText("知道了");
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons reset the task to step 1 before closing the dialog.
                    updateStepUi(1);
                    dialog.dismiss();
                }
            });
            rewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStepUi(1);
                    dialog.dismiss();
                }
            });
            dialog.setCustomView(dialogView);
            dialog.setBackCancelable(false);
            dialog.setOutsideCancelable(false);
            dialog.show();
        }
    }

    /**
     * 显示奖励提现弹窗
     */
    public final void showConfirmDialog(){
        if (!isFinishing()) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick() {
                    // Claims the reward with type "1", the same path as the step 4 button.
                    showProgressDialog("奖励获取中...");
                    mRewardPresenter.receiveReward("1", mRewardCode);
                }
            });
            confirmDialog.setBackCancelable(false);
            confirmDialog.setOutsideCancelable(false);
            confirmDialog.show();
        }
        // Cleared whether or not the dialog was shown, so a resume after this point does not rerun
        // the check.
        mAwaitingReturn=false;
    }

}
