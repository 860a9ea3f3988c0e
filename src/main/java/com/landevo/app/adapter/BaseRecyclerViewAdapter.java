/*
 * Keeps the rows in mItems, the one list that counts, positions, binding and view types all read,
 * and sends RecyclerView a matching notice after each edit. Every add or set first tries sort():
 * with a sorter the list is reordered and a full redraw replaces the precise insert or change
 * notice, while removals never call sort(). registerObserver hands the adapter to an
 * AdapterObserver before registering it, so the observer can read inserted items back through
 * getItems().
 */
package com.landevo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * List adapter whose rows are made by an OnCreateItemViewListener and filled by the
 * OnBindViewHolderListeners; taps go to the OnItemClickListeners (see BaseItemViewHolder).
 * With an interactive sorter set, the list is kept in its order as items come in.
 */
public class BaseRecyclerViewAdapter<T extends RecyclerViewModel> extends RecyclerView.Adapter<BaseItemViewHolder<T>> {

    /**
     * Makes the bare row view for a view type. onCreateViewHolder calls it without a null check,
     * so it must be set before the list lays out its first row.
     */
    public interface OnCreateItemViewListener {
        View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType);
    }

    /**
     * Each listener is called in the order added, every time a row is bound.
     */
    public interface OnBindViewHolderListener<T extends RecyclerViewModel> {
        void onBindViewHolder(BaseItemViewHolder<T> holder, T item, int position, int viewType);
    }

    public interface OnItemClickListener<T extends RecyclerViewModel> {
        void onItemClick(BaseItemViewHolder<? extends T> holder, T item, int position, int viewType);
    }

    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;
    /**
     * getItems hands out this same list, so edits made through it skip both sorting and change
     * notices.
     */
    protected final List<T> mItems = new ArrayList<>();
    final List<OnItemClickListener<T>> mOnItemClickListeners = new ArrayList<>();
    private final List<OnBindViewHolderListener<T>> mOnBindViewHolderListeners = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>();
    protected OnCreateItemViewListener mOnCreateViewHolderListener;
    /**
     * Null means no sorting: sort() then returns false, and edits send their own precise notices.
     */
    private Comparator<? super T> mInteractiveSorter;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnCreateViewHolderListener(OnCreateItemViewListener listener) {
        mOnCreateViewHolderListener = listener;
    }

    public void addOnBindViewHolderListener(OnBindViewHolderListener<T> listener) {
        mOnBindViewHolderListeners.add(listener);
    }

    public void addOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListeners.add(listener);
    }

    /**
     * Sorts the current items at once. Passing null leaves the order as it is and only stops later
     * re-sorting.
     */
    public void setInteractiveSorter(Comparator<? super T> sorter) {
        mInteractiveSorter = sorter;
        sort();
    }

    /**
     * Told about every change of the adapter it is registered on: with the items added, or null
     * when items were removed or the whole list changed.
     */
    public abstract static class AdapterObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Set by registerObserver. If the observer is registered straight through
         * registerAdapterDataObserver it stays null, and the insert callback then throws when it
         * reads the items.
         */
        private BaseRecyclerViewAdapter<?> mAdapter;

        @SuppressWarnings("rawtypes")
        public abstract void onAdapterModified(BaseRecyclerViewAdapter<?> adapter, List itemsAdded);

        /**
         * Range changes and moves are not overridden, so setItem without a sorter never reaches
         * onAdapterModified.
         */
        @Override
        public void onChanged() {
            onAdapterModified(mAdapter, null);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Copies the inserted slice: addAll of 3 items onto 5 reports positions 5 to 7. With a
            // sorter, the adapter sends onChanged instead, so listeners get null.
            onAdapterModified(mAdapter, new ArrayList<>(mAdapter.getItems().subList(positionStart, positionStart + itemCount)));
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onAdapterModified(mAdapter, null);
        }
    }

    /**
     * The adapter link is set before registering, so it is already there for the first callback.
     */
    public void registerObserver(RecyclerView.AdapterDataObserver observer) {
        if (observer instanceof AdapterObserver) {
            ((AdapterObserver) observer).mAdapter = this;
        }
        mObservers.add(observer);
        registerAdapterDataObserver(observer);
    }

    @NonNull
    @Override
    public BaseItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseItemViewHolder<>(this, mOnCreateViewHolderListener.onCreateItemView(mLayoutInflater, parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder<T> holder, int position) {
        final T item = getItem(position);
        for (OnBindViewHolderListener<T> listener : mOnBindViewHolderListeners) {
            // The view type comes from the holder, which RecyclerView made for getItemViewType at
            // this position.
            listener.onBindViewHolder(holder, item, position, holder.getItemViewType());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item picks its own layout. The value reaches OnCreateItemViewListener as viewType.
        return getItem(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getItemCount() - 1. isPositionInRange
        // checks that range first.
        return mItems.get(position);
    }

    public boolean isPositionInRange(int position) {
        return position >= 0 && position < mItems.size();
    }

    public boolean isItemListNullOrEmpty() {
        return mItems.isEmpty();
    }

    public List<T> getItems() {
        return mItems;
    }

    public Stream<T> stream() {
        return mItems.stream();
    }

    public boolean contains(T item) {
        return mItems.contains(item);
    }

    public int indexOf(T item) {
        return mItems.indexOf(item);
    }

    public int findFirstIndex(Predicate<? super T> predicate) {
        for (int i = 0; i < mItems.size(); i++) {
            if (predicate.test(mItems.get(i))) {
                return i;
            }
        }
        // -1, as with List.indexOf, when no item matches. findFirst turns that into null.
        return -1;
    }

    public T findFirst(Predicate<? super T> predicate) {
        final int index = findFirstIndex(predicate);
        return index < 0 ? null : mItems.get(index);
    }

    public void addItem(T item) {
        mItems.add(item);
        // Without a sorter, the notice names the new last position: a list of 4 after the add
        // gives notifyItemInserted(3).
        if (!sort()) {
            notifyItemInserted(mItems.size() - 1);
        }
    }

    public void addItem(int position, T item) {
        mItems.add(position, item);
        if (!sort()) {
            notifyItemInserted(position);
        }
    }

    public void addAll(Collection<? extends T> items) {
        if (items == null) {
            return;
        }
        // Taken before addAll, so the notice starts at the first new row.
        final int start = mItems.size();
        mItems.addAll(items);
        if (!sort()) {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void setItem(int position, T item) {
        mItems.set(position, item);
        if (!sort()) {
            notifyItemChanged(position);
        }
    }

    public void removeItem(T item) {
        final int index = mItems.indexOf(item);
        // Only the first equal item is removed, and nothing is sent when none matches.
        if (index >= 0) {
            mItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Tells RecyclerView nothing. The caller must send a notice, or the shown rows and
     * getItemCount disagree.
     */
    public boolean removeItemNoNotify(T item) {
        return mItems.remove(item);
    }

    /**
     * Removes every equal occurrence, and then redraws all rows because the removed positions may
     * be scattered.
     */
    public void removeAll(Collection<? extends T> items) {
        mItems.removeAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void notifyItemChangedWithObservers(int position) {
        notifyItemChanged(position);
    }

    /** Sorts by the interactive sorter and redraws; false when there is none. */
    public boolean sort() {
        if (mInteractiveSorter == null) {
            return false;
        }
        // A full redraw follows, since any row may have moved.
        mItems.sort(mInteractiveSorter);
        notifyDataSetChanged();
        return true;
    }
}
