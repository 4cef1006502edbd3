/*
 * Binds each GameInfo to an item_game_info row, setting its name and intro text and the item as
 * the row's tag.
 */
package app.core.widget.game.adapter;

import android.support.annotation.Nullable;

import com.green.R;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.index.bean.GameInfo;

import java.util.List;

import app.core.base.adapter.BaseViewHolder;

/**
 * 描述：推荐游戏Item适配器; each row is tagged with its GameInfo for the click listener.
 */
public class GameInfoAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    public GameInfoAdapter(@Nullable List<GameInfo> data) {
        super(R.layout.item_game_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameInfo item) {
        // The tag lets a click handler read the row's GameInfo from the view without a position
        // lookup.
        helper.itemView.setTag(item);
        helper.setText(R.id.tv_game_name, item.getAdname());
        helper.setText(R.id.tv_game_intro, item.getIntro());
    }
}
