/*
 * Adapter data observer that turns data changes into a lifecycle update on a PagerAdapterHelper.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

import pager.PagerAdapterHelper;

/**
 * Every kind of change, whatever its range or payload, goes through onChanged(), which always calls
 * helper.updateFragmentMaxLifecycle(true).
 */
public final class FormFieldObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Set once in the constructor; every forwarded change reaches this helper.
     */
    public final PagerAdapterHelper helper;

    public FormFieldObserver(PagerAdapterHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onChanged() {
        this.helper.updateFragmentMaxLifecycle(true);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Positions, counts and payload are ignored, so a one-item change causes the same update
        // as a whole data-set change.
        this.onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.onChanged();
    }
}
