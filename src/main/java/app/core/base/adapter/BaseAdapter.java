/*
 * Maps each row's item type to a layout: subclasses register pairs with addItemType,
 * getDefItemViewType reads the type from the row's item, and getItemLayoutId turns that type into
 * the registered layout.
 */
package app.core.base.adapter;

import android.util.SparseIntArray;

import com.green.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A list adapter whose rows take the layout that addItemType registered for their item's type.
 */
public abstract class BaseAdapter<T extends BaseAdapter.MultiItem, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public interface MultiItem {
        int getItemType();
    }

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // A type that was never registered yields 0, the SparseIntArray default, rather than a
        // layout id.
        return layouts.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }
}
