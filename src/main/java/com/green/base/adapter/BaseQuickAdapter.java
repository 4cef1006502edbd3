/*
 * Adapts a list to a RecyclerView in which subclasses bind each item in convert and may choose a
 * layout per view type. When an empty view has been set and the data is empty, the adapter reports
 * a single row of a reserved view type that holds the empty view's frame instead of items. Rows
 * fade in on bind, by default only the first time a position is reached, and setNewData resets
 * that. A row's click listener is set once per holder and reports the holder's current position.
 */
package com.green.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.base.adapter.BaseViewHolder;

/**
 * A list adapter that binds each item with convert. While the list is empty it shows the empty
 * view, if one is set. A row's click reaches OnItemClickListener with the row's view.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Reserved view type for the empty row, so view types returned by getDefItemViewType must not
     * equal it.
     */
    private static final int EMPTY_VIEW = 0x10000555;

    /**
     * Set from the parent in onCreateViewHolder, so it is only available once a holder has been
     * created.
     */
    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private boolean firstOnly = true;
    /**
     * Highest position that has faded in so far; -1 means none, so position 0 is the first to
     * animate.
     */
    private int lastAnimatedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so data is never null and the size checks need no null
        // test.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        // With layout 0, a subclass has to override getItemLayoutId, because inflating resource id
        // 0 fails.
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /**
     * The layout of a row of the given view type.
     */
    protected int getItemLayoutId(int viewType) {
        return layoutResId;
    }

    /**
     * The view type of the item at the position.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setEmptyView(View emptyView) {
        // The frame is created once and reused, so a new empty view replaces the old one inside
        // the same frame.
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        // A view can have only one parent, so the view is detached from any earlier parent before
        // it is added.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * Rows fade in as they first appear; with firstOnly false they fade in each time they bind.
     */
    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    private boolean showsEmptyView() {
        return emptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // The empty row counts as one item; with no empty view set, an empty list shows no rows.
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // The frame can still sit in an earlier parent, and a view that already has a parent
            // cannot be added again, so it is removed first.
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            return (K) new BaseViewHolder(emptyLayout);
        }
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(itemView);
        holder.setAdapter(this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the listener is set, because the
                // holder is reused for other positions; NO_POSITION appears while the row is being
                // removed or a data change is not yet laid out.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // The empty row has no item to bind and is never animated.
        if (getItemViewType(position) == EMPTY_VIEW) {
            return;
        }
        convert(holder, data.get(position));
        // With firstOnly, once positions 0 to 5 have been shown lastAnimatedPosition is 5;
        // scrolling back to 3 binds without a fade, while 6 fades in and raises the mark to 6.
        // With firstOnly false, every bind fades in.
        if (!firstOnly || position > lastAnimatedPosition) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
            lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
        }
    }
}
