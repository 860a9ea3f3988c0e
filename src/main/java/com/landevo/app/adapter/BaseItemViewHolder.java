/*
 * Holds one row view for a BaseRecyclerViewAdapter. When the adapter already has item click
 * listeners at construction, a tap on the row is passed to each listener with the holder, item,
 * position and view type.
 */
package com.landevo.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseItemViewHolder<T extends RecyclerViewModel> extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(View itemView) {
        this(null, itemView);
    }

    public BaseItemViewHolder(final BaseRecyclerViewAdapter<T> adapter, final View itemView) {
        super(itemView);
        // The listener list is read only here, so listeners added after this holder is created are
        // never wired to it.
        if (adapter != null && adapter.mOnItemClickListeners.size() > 0) {
            itemView.setOnClickListener(v -> {
                // getAdapterPosition can return RecyclerView.NO_POSITION while the row is being
                // removed or rebound, so each listener call waits on the adapter's range check.
                final int clickedPosition = getAdapterPosition();
                for (BaseRecyclerViewAdapter.OnItemClickListener listener : adapter.mOnItemClickListeners) {
                    if (adapter.isPositionInRange(clickedPosition)) {
                        listener.onItemClick(this, adapter.getItem(clickedPosition), clickedPosition,
                                getItemViewType());
                    }
                }
            });
        }
    }

    public final <V extends View> V findViewById(int viewId) {
        return itemView.findViewById(viewId);
    }
}
