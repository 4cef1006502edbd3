/*
 * Binds each GameInfo to an item_index_game row: the item itself as the row's tag, its name and
 * intro as text, and its icon through ImageLoader.
 */
package app.core.index.adapter;

import android.support.annotation.Nullable;

import com.green.R;
import com.green.base.adapter.BaseQuickAdapter;
import com.green.index.bean.GameInfo;

import java.util.List;

import app.core.base.adapter.BaseViewHolder;
import app.core.image.ImageLoader;

/**
 * The rows of a game list, each tagged with its GameInfo.
 */
public class GameListAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * Where the list is shown.
     */
    public String source;

    public GameListAdapter(@Nullable List<GameInfo> data) {
        super(R.layout.item_index_game, data);
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void convert(BaseViewHolder helper, GameInfo item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.tv_game_name, item.getAdname());
        helper.setText(R.id.tv_game_intro, item.getIntro());
        // ImageLoader keys on the view, so a late icon for an earlier item of a recycled row is
        // not shown.
        ImageLoader.getInstance().load(helper.getView(R.id.iv_game_icon), item.getIcon());
    }
}
