package com.landevo.app.model.recipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.burger.supers.DetailsFragment;

/**
 * One collapsible section of a details page (steps, ingredients, notes, reviews ...). The host
 * fragment lists the sections; each one inflates its own content under its title, and reads the
 * page's parameter from the host.
 */
public abstract class DetailsCategory<T extends ParcelableRecyclerViewModel> implements RecyclerViewModel {

    private final DetailsFragment<?> mHostFragment;
    @StringRes
    private final int mTitleRes;
    private boolean isExpanded;

    public DetailsCategory(@NonNull DetailsFragment<?> hostFragment, @StringRes int titleRes) {
        mHostFragment = hostFragment;
        mTitleRes = titleRes;
        isExpanded = false;
    }

    public abstract View inflateContentView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup);

    public DetailsFragment<?> getHostFragment() {
        return mHostFragment;
    }

    @SuppressWarnings("unchecked")
    public T getParameter() {
        return (T) mHostFragment.getParameter();
    }

    public String getTitle() {
        return mHostFragment.getString(mTitleRes);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /** Called when the host page goes away; sections that listen for events stop here. */
    public void onDestroy() {
    }
}
