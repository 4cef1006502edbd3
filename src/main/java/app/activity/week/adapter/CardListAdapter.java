/*
 * Fills each reward card row of item_card_list with the card's title, its money and its end time.
 */
package app.activity.week.adapter;

import android.support.annotation.Nullable;

import com.green.R;
import com.green.activity.bean.GameCardData;
import com.green.base.adapter.BaseQuickAdapter;

import java.util.List;

import app.core.base.adapter.BaseViewHolder;

/**
 * 描述：奖励卡Item适配器
 */
public class CardListAdapter extends BaseQuickAdapter<GameCardData.CardListBean, BaseViewHolder> {

    public CardListAdapter(@Nullable List<GameCardData.CardListBean> data) {
        super(R.layout.item_card_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameCardData.CardListBean item) {
        helper.setText(R.id.tv_card_title, item.getTitle());
        helper.setText(R.id.tv_card_money, item.getMoney());
        // The end time is shown as the server sent it, after the fixed "有效期至 " prefix; no date
        // parsing is done.
        helper.setText(R.id.tv_card_end_time, "有效期至 " + item.getEnd_time());
    }
}
