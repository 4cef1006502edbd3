/*
 * Binds the rows of the weekly activity list, choosing a layout and a binding step by each item's
 * type code, 0 to 9. Banner rows are sized from the screen width by layoutImage. Ranking rows pass
 * their data to a view kept in topListView, so onDestroy can release it. Stage rows go through
 * bindStageCard or bindStageTitle, which tag the previous and next buttons with activity ids. The
 * daily-task and ad rows get a new layout manager and a new nested adapter on every bind.
 */
package app.activity.week.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.green.R;
import com.green.activity.bean.ActivityWeekItem;
import com.green.activity.bean.BannerInfo;
import com.green.activity.bean.WeekStageInfo;
import com.green.activity.view.WeekCountDownView;
import com.green.activity.view.WeekTopListView;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.user.view.SignRecommendTaskView;
import com.green.util.ScreenUtils;
import com.green.view.widget.IndexGridLayoutManager;
import com.green.view.widget.IndexLinLayoutManager;
import com.green.view.widget.ShapeTextView;

import java.util.List;

import app.core.base.adapter.BaseAdapter;
import app.core.base.adapter.BaseViewHolder;
import app.core.image.ImageLoader;
import app.core.router.IntentUtils;

public class WeekActivityAdapter extends BaseAdapter<ActivityWeekItem, BaseViewHolder> {

    // 手机屏幕宽度
    public final int screenWidth;

    /**
     * Holds the ranking view from the most recent bind of a type 3 row. A later ranking bind
     * replaces it, and only the view held here is released by onDestroy.
     */
    public WeekTopListView topListView;

    /**
     * Maps each type code to its row layout. The screen width is read once here and reused by
     * layoutImage for every banner.
     */
    public WeekActivityAdapter(List<ActivityWeekItem> data) {
        super(data);
        addItemType(0, R.layout.item_week_title);
        addItemType(1, R.layout.item_week_banner);
        addItemType(2, R.layout.item_week_rule);
        addItemType(3, R.layout.item_week_ranking_list);
        addItemType(4, R.layout.item_week_daily_task);

        addItemType(5, R.layout.item_gameaward);
        addItemType(6, R.layout.item_week_stage_title);
        addItemType(7, R.layout.item_week_bottom_ad);
        addItemType(8, R.layout.view_week_countdown_item);
        addItemType(9, R.layout.item_sign_recommend_task);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    /**
     * Releases the held ranking view and clears the field, so a second call finds null and does
     * nothing.
     */
    public void onDestroy() {
        if(topListView != null) {
            topListView.release();
            topListView = null;
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, final ActivityWeekItem item) {
        if (item != null) {
            switch (item.getItemType()) {
                // A type 0 row shows only its static title layout, so nothing needs binding.
                case 0:
                    break;

                case 1://广告
                    ImageView imageView = helper.getView(R.id.iv_week_banner);
                    // Sizes the view from the item's width, height and margin flag before the
                    // image is requested. placeholder_35 is shown until the image loads.
                    layoutImage(imageView, item);
                    ImageLoader.getInstance().loadWithPlaceholder(imageView, item.getImage(), R.mipmap.placeholder_35);
                    break;

                case 2://规则
                    TextView title = helper.getView(R.id.tv_item_rule_title);
                    // An empty or null title falls back to the default reward rules heading.
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        title.setText(item.getTitle());
                    } else {
                        title.setText("奖励规则");
                    }
                    TextView contentView = helper.getView(R.id.tv_item_rule_content);
                    // LinkMovementMethod makes the links in the HTML rule text respond to taps.
                    // Without it, the spans from Html.fromHtml would display but not react.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    Spanned content = Html.fromHtml(item.getText());
                    contentView.setText(content);
                    break;

                case 3://排行榜
                    // The field is overwritten on each ranking bind, so the view bound last is the
                    // one onDestroy releases.
                    topListView = helper.getView(R.id.wtlv_week_ranking);
                    topListView.setData(item.getMy_level(), item.getItem_list());
                    break;

                case 4://日常任务
                    RecyclerView dailyTaskView = helper.getView(R.id.rcv_week_grid);
                    // A new layout manager and WeekTopTaskAdapter are built on every bind, so a
                    // recycled holder shows this item's task list rather than an earlier one.
                    // setHasFixedSize tells the RecyclerView that content changes do not alter its
                    // own size.
                    IndexLinLayoutManager manager = new IndexLinLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    dailyTaskView.setLayoutManager(manager);
                    dailyTaskView.setHasFixedSize(true);
                    BaseQuickAdapter dailyTaskAdapter = new WeekTopTaskAdapter(item.getItem_list());
                    dailyTaskView.setAdapter(dailyTaskAdapter);
                    break;

                case 5: //每一个阶段单独一个卡片
                    bindStageCard(helper, item);
                    break;

                case 6: //大标题
                    bindStageTitle(helper,item);
                    break;

                case 7://广告
                    RecyclerView bannerAdView = helper.getView(R.id.rcv_week_grid);
                    // The grid is built only when the row has at least one ad. Its span count
                    // equals the number of ads, and BannerAdapter gets the same count to split the
                    // screen width between them.
                    if (item != null && item.getAd_config() != null && item.getAd_config().size() > 0) {
                        IndexGridLayoutManager gridLayoutManager = new IndexGridLayoutManager(mContext, item.getAd_config().size(), LinearLayoutManager.VERTICAL, false);
                        bannerAdView.setLayoutManager(gridLayoutManager);
                        BaseQuickAdapter adapter = new BannerAdapter(item.getAd_config(), item.getWidth(), item.getHeight(), item.getAd_config().size());
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // BannerAdapter tags each item view with its BannerInfo, which is
                                // read back here. A tap on an ad with an empty jump_url does
                                // nothing.
                                if (view.getTag() != null) {
                                    BannerInfo bannerInfo = (BannerInfo) view.getTag();
                                    if (!TextUtils.isEmpty(bannerInfo.getJump_url())) {
                                        IntentUtils.jump(bannerInfo.getJump_url());
                                    }
                                }
                            }
                        });
                        bannerAdView.setAdapter(adapter);
                    }
                    break;

                case 8: //倒计时
                    // Hands the whole item to the countdown view and starts it again on every
                    // bind.
                    WeekCountDownView weekCountDownView = helper.getView(R.id.week_countdown_view);
                    weekCountDownView.setData(item);
                    weekCountDownView.start();
                    break;

                case 9://推荐任务
                    SignRecommendTaskView taskRecommendView = helper.getView(R.id.view_task_recommend_sign);
                    // Sets a white label color and the fixed recommend title, then fills the view
                    // with the item's recommended ads.
                    taskRecommendView.setLabelColor(Color.parseColor("#FFFFFF"));
                    taskRecommendView.setTitle("为你推荐赚钱任务","personal_center");
                    taskRecommendView.setData(item.getRecommend_ad());
                    break;
            }
        }
    }

    /**
     * Sizes the banner so the image keeps its aspect ratio. The item's width and height strings
     * must parse as integers, and its margin flag must not be null. With flag "1" the banner is
     * inset on each side; otherwise it spans the full screen width. The height is rounded up: if
     * dp2px(16f) returns 48 on a 1080-pixel screen, the width is 984, and a 750x300 image gives
     * 300*984/750 = 393.6, so 394.
     */
    public final void layoutImage(ImageView imageView, ActivityWeekItem item) {
        int imageWidth = Integer.parseInt(item.getWidth());
        int imageHeight = Integer.parseInt(item.getHeight());
        FrameLayout.LayoutParams bannerLp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (item.getMagin().equals("1")) {
            int margin = ScreenUtils.dp2px(16f);
            int padding = ScreenUtils.dp2px(5f);
            int width = screenWidth - margin * 2;
            int height = (int) Math.ceil((float) imageHeight * width / imageWidth);
            bannerLp.width = width;
            bannerLp.height = height;
            bannerLp.setMargins(margin, padding, margin, padding);
        } else {
            int width = screenWidth;
            int height = (int) Math.ceil((float) imageHeight * screenWidth / imageWidth);
            bannerLp.width = width;
            bannerLp.height = height;
        }
        imageView.setLayoutParams(bannerLp);
    }

    /**
     * Binds one stage card. The heading and the current stage text are set only when a current
     * activity exists. The previous and next buttons carry the neighbouring activity ids as tags
     * and are visible only when an id is present, so child-click handling can read the target id
     * from the clicked button.
     */
    public final void bindStageCard(final BaseViewHolder helper, ActivityWeekItem item) {
        WeekStageInfo stageInfo = item.getItem_stage();
        TextView stageTitle = helper.getView(R.id.tv_task_game_stage);
        TextView stageDesc = helper.getView(R.id.tv_task_game_desc);

        if (null != stageInfo && null != stageInfo.getCurrent_activity()) {
            stageTitle.setText("游戏赚取");
            stageDesc.setText(stageInfo.getCurrent_activity().getActivity_stage());
        }

        // The previous button is reset to hidden and untagged first because holders are recycled.
        // Without the reset, a card could keep a neighbour's id from an earlier item.
        ShapeTextView lastButton = helper.getView(R.id.btn_task_last_game);
        lastButton.setVisibility(View.INVISIBLE);
        lastButton.setTag(null);
        // Registers the button for the adapter's child-click callbacks, even when it ends up
        // hidden.
        helper.addOnClickListener(R.id.btn_task_last_game);

        View nextButton = helper.getView(R.id.btn_task_next_game);
        helper.addOnClickListener(R.id.btn_task_next_game);

        if (null != stageInfo && null != stageInfo.getUp_activity()) {
            if (!TextUtils.isEmpty(stageInfo.getUp_activity().getActivity_id())) {
                lastButton.setVisibility(View.VISIBLE);
                lastButton.setTag(stageInfo.getUp_activity().getActivity_id());
            } else {
                lastButton.setVisibility(View.INVISIBLE);
                lastButton.setTag(null);
            }
        }

        // The next button is set in both branches, so unlike the previous button it needs no reset
        // beforehand.
        if (null != stageInfo && null != stageInfo.getDown_activity()
                && !TextUtils.isEmpty(stageInfo.getDown_activity().getActivity_id())) {
            nextButton.setTag(stageInfo.getDown_activity().getActivity_id());
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setTag(null);
            nextButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds a stage title row with the same previous and next button rules as bindStageCard. It
     * also sets the row's title and HTML rule text, each only when that value is non-empty.
     */
    public final void bindStageTitle(final BaseViewHolder helper, ActivityWeekItem item) {
        ShapeTextView lastButton = helper.getView(R.id.btn_task_last_game);
        lastButton.setVisibility(View.INVISIBLE);
        lastButton.setTag(null);
        helper.addOnClickListener(R.id.btn_task_last_game);

        View nextButton = helper.getView(R.id.btn_task_next_game);
        helper.addOnClickListener(R.id.btn_task_next_game);

        WeekStageInfo stageInfo = item.getItem_stage();
        if (null != stageInfo && null != stageInfo.getUp_activity()) {
            if (!TextUtils.isEmpty(stageInfo.getUp_activity().getActivity_id())) {
                lastButton.setVisibility(View.VISIBLE);
                lastButton.setTag(stageInfo.getUp_activity().getActivity_id());
            }
        }

        TextView title = helper.getView(R.id.tv_item_rule_title);
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        }

        TextView contentView = helper.getView(R.id.tv_item_rule_content);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        if (!TextUtils.isEmpty(item.getText())){
            Spanned content = Html.fromHtml(item.getText());
            contentView.setText(content);
        }

        if (null != stageInfo && null != stageInfo.getDown_activity()
                && !TextUtils.isEmpty(stageInfo.getDown_activity().getActivity_id())) {
            nextButton.setTag(stageInfo.getDown_activity().getActivity_id());
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setTag(null);
            nextButton.setVisibility(View.INVISIBLE);
        }
    }
}
