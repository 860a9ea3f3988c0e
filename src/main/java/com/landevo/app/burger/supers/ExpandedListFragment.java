package com.landevo.app.burger.supers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.adapter.pagination.EndlessRecyclerViewScrollListener;
import com.landevo.app.burger.mediaplay.GarrerixTVExpansionFragment;
import com.landevo.app.burger.recipe.RecipeAuthorsExpansionFragment;
import com.landevo.app.burger.recipe.RecipeCategoryExpansionFragment;
import com.landevo.app.model.ListFilterBundle;
import com.landevo.app.model.ListGroupItem;
import com.landevo.app.model.ListSortType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * A template for a full-screen list of T items opened from a group header or a search, with the
 * parameter P it was opened with (under EXTRA_PARAMETER). Subclasses load the items, and may offer
 * sort and filter screens whose results come back through onSortResult and onFiltersResult.
 */
public abstract class ExpandedListFragment<P extends Parcelable, T extends RecyclerViewModel> extends BaseFragment {

    public static final String EXTRA_PARAMETER = "EXTRA_PARAMETER";
    private static final int REQUEST_SORT = 7301;
    private static final int REQUEST_FILTER = 7302;

    private BaseRecyclerViewAdapter<T> mAdapter;
    private int mTotal;

    private RecyclerView mItemList;
    private TextView mCountView;
    private ProgressBar mProgressBar;
    private FrameLayout mEmptyStateContainer;

    public ExpandedListFragment() {
        super(R.layout.fragment_expanded_list);
    }

    /**
     * The fragment gets the parameter in its arguments; a class without a public no-arg
     * constructor throws.
     */
    public static <F extends ExpandedListFragment<?, ?>> F newInstance(Class<F> cls, Parcelable param) {
        try {
            F fragment = cls.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_PARAMETER, param);
            fragment.setArguments(bundle);
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the expansion that matches the group: the creators group and the Garrerix TV group
     * have their own lists, any other group opens the recipe category list.
     */
    public static void performExpansionBasedOnHeader(Fragment fragment, ListGroupItem<?> listGroupItem) {
        final String uuid = listGroupItem != null ? listGroupItem.getUuid() : null;
        final ExpandedListFragment<?, ?> expansion;
        if ("ad8df278-cdd1-4820-8f71-514cc75b805e".equals(uuid)) {
            expansion = newInstance(RecipeAuthorsExpansionFragment.class, listGroupItem);
        } else if ("794be854-36a7-4170-9a6e-24c391aa2167".equals(uuid)) {
            expansion = newInstance(GarrerixTVExpansionFragment.class, listGroupItem);
        } else {
            expansion = newInstance(RecipeCategoryExpansionFragment.class, listGroupItem);
        }
        ((BaseActivity) fragment.requireActivity()).startFragment(expansion);
    }

    /**
     * True when the fragment cannot work without the parameter given to newInstance.
     */
    protected abstract boolean isParameterRequired();

    protected abstract String getPrimaryText();

    protected String getSecondaryText() {
        return "";
    }

    @StringRes
    protected abstract int getCountMeasurementUnitTitle();

    /**
     * The sort screen's Intent, or null when the list cannot be sorted.
     */
    protected abstract Observable<Intent> getSortActivityIntent();

    /**
     * The filter screen's Intent, or null when the list cannot be filtered.
     */
    protected abstract Observable<Intent> getFilterActivityIntent();

    /**
     * Menu shown in the toolbar, 0 for none.
     */
    protected int getMenuResource() {
        return 0;
    }

    /**
     * Scroll listener that loads further pages, or null for a list loaded at once.
     */
    protected EndlessRecyclerViewScrollListener<?> getPaginationListener() {
        return null;
    }

    protected abstract void onSortResult(ListSortType listSortType);

    protected abstract void onFiltersResult(ListFilterBundle filters);

    protected abstract BaseRecyclerViewAdapter<T> onCreateListAdapter();

    protected abstract View inflateEmptyStateView();

    protected abstract void onLoadDataSet();

    /**
     * True when the subclass sets the shown count itself (through mTotal or setResultsCount);
     * otherwise the count follows the number of items in the adapter.
     */
    protected boolean manuallyHandleResultCount() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public P getParameter() {
        Bundle arguments = getArguments();
        return arguments != null ? (P) arguments.getParcelable(EXTRA_PARAMETER) : null;
    }

    @Nullable
    public BaseRecyclerViewAdapter<T> getAdapter() {
        return mAdapter;
    }

    public int getMTotal() {
        return mTotal;
    }

    /**
     * The total number of results, as told by the server; setting it updates the shown count.
     */
    public void setMTotal(int total) {
        mTotal = total;
        setResultsCount(total);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isParameterRequired() && getParameter() == null) {
            Timber.e("%s needs a parameter", getClass().getSimpleName());
        }

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            if (getMenuResource() != 0) {
                toolbar.inflateMenu(getMenuResource());
            }
            toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
        }
        // The sort and filter buttons are shown only when the subclass offers those screens.
        View sort = view.findViewById(R.id.expanded_list_sort);
        if (sort != null) {
            sort.setVisibility(getSortActivityIntent() != null ? View.VISIBLE : View.GONE);
            sort.setOnClickListener(v -> startForResult(getSortActivityIntent(), REQUEST_SORT));
        }
        View filter = view.findViewById(R.id.expanded_list_filter);
        if (filter != null) {
            filter.setVisibility(getFilterActivityIntent() != null ? View.VISIBLE : View.GONE);
            filter.setOnClickListener(v -> startForResult(getFilterActivityIntent(), REQUEST_FILTER));
        }

        TextView primary = view.findViewById(R.id.primary_text);
        if (primary != null) primary.setText(getPrimaryText());
        TextView secondary = view.findViewById(R.id.secondary_text);
        if (secondary != null) {
            String secondaryText = getSecondaryText();
            secondary.setText(secondaryText);
            secondary.setVisibility(secondaryText == null || secondaryText.isEmpty() ? View.GONE : View.VISIBLE);
        }
        mCountView = view.findViewById(R.id.results_count);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mEmptyStateContainer = view.findViewById(R.id.empty_state_container);
        if (mEmptyStateContainer != null) {
            View emptyState = inflateEmptyStateView();
            if (emptyState != null) mEmptyStateContainer.addView(emptyState);
            mEmptyStateContainer.setVisibility(View.GONE);
        }

        mAdapter = onCreateListAdapter();
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onDataSetReceived();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onDataSetReceived();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onDataSetReceived();
            }
        });

        mItemList = view.findViewById(R.id.item_list);
        if (mItemList != null) {
            mItemList.setLayoutManager(new LinearLayoutManager(requireContext()));
            mItemList.setAdapter(mAdapter);
            EndlessRecyclerViewScrollListener<?> paginationListener = getPaginationListener();
            if (paginationListener != null) mItemList.addOnScrollListener(paginationListener);
        }

        setResultsCount(0);
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
        onLoadDataSet();
    }

    @Override
    public void onDestroyView() {
        if (mItemList != null) mItemList.clearOnScrollListeners();
        mItemList = null;
        mAdapter = null;
        super.onDestroyView();
    }

    /**
     * Called when items arrived: hides the progress, updates the count (unless the subclass
     * handles it) and shows the empty state for an empty list.
     */
    public void onDataSetReceived() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
        int count = mAdapter != null ? mAdapter.getItemCount() : 0;
        if (!manuallyHandleResultCount()) {
            setResultsCount(count);
        }
        if (mEmptyStateContainer != null) {
            mEmptyStateContainer.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setResultsCount(int count) {
        if (mCountView != null) {
            mCountView.setText(getString(R.string.expanded_list_results_count, count, getString(getCountMeasurementUnitTitle())));
        }
    }

    /**
     * Drops the items shown and loads the data set again, e.g. after a new sort or filter.
     */
    public void invalidateDataSet() {
        if (mAdapter != null) mAdapter.clear();
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
        onLoadDataSet();
    }

    /**
     * Toolbar menu items of getMenuResource(); subclasses handle their own items.
     */
    public boolean onMenuItemClicked(MenuItem menuItem) {
        return false;
    }

    private void startForResult(Observable<Intent> intent, int requestCode) {
        if (intent == null) return;
        getCompositeDisposable().add(
                intent.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> startActivityForResult(it, requestCode), Timber::e)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_SORT) {
            onSortResult(data.getParcelableExtra(ResultAwareActivity.EXTRA_RESULT));
        } else if (requestCode == REQUEST_FILTER) {
            onFiltersResult(data.getParcelableExtra(ResultAwareActivity.EXTRA_RESULT));
        }
    }
}
