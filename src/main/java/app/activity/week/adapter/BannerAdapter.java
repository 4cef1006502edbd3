/*
 * Lays out ad banners of equal width side by side. The constructor computes one shared height, and
 * each bind applies it to the image. Each item view is tagged with its BannerInfo for the click
 * listener to read.
 */
package app.activity.week.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.green.R;
import com.green.activity.bean.BannerInfo;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.util.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

import app.core.base.adapter.BaseViewHolder;
import app.core.image.ImageLoader;
import app.core.widget.outline.RoundOutlineProvider;

/**
 * 描述：每周任务广告栏Item适配器
 */

public class BannerAdapter extends BaseQuickAdapter<BannerInfo, BaseViewHolder> {

    public int itemHeight;

    public BannerAdapter(@Nullable List<BannerInfo> data, String width, String height, int size) {
        super(R.layout.item_week_ad_banner, data);

        // Each banner gets the screen width minus 21dp, split evenly by size. The height keeps the
        // banner's aspect ratio, rounded half up to two decimals. For example, 1017 pixels over 3
        // ads gives 339, and a 750x300 banner gives 0.40, so itemHeight is 135. Width and height
        // must parse as integers, and size must be nonzero.
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemWidth = (screenWidth - ScreenUtils.dp2px(21f)) / size;

        int bannerWidth = Integer.parseInt(width);
        int bannerHeight = Integer.parseInt(height);
        float bannerProportion = (float) bannerHeight / bannerWidth;
        BigDecimal proportion = new BigDecimal(bannerProportion);
        double ratio = proportion.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        this.itemHeight = (int) (itemWidth * ratio);
    }

    @Override
    public void convert(BaseViewHolder helper, BannerInfo item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_week_ad);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            lp.height = this.itemHeight;
            imageView.setLayoutParams(lp);
            // Rounded 6dp corners use the outline API, which exists only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(6)));
            }
            helper.itemView.setTag(item);
            ImageLoader.getInstance().load(imageView, item.getIcon());
        }
    }
}
