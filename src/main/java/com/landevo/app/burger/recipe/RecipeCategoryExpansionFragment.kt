/*
 * Shows a paged list of recipes for one parameter passed at creation, which onAttach sorts into a
 * group item, a category, an author or a search tag bundle. onLoadDataSet picks the repository
 * query from whichever of those is set, passing the current filter builder, sort input and page,
 * and attachRecipesOnUi appends each returned page to the adapter. The filter and sort screens
 * report back through onFiltersResult and onSortResult, which restart paging, store the new input
 * and reload; chosen filters are also written to a private preferences file that the filter screen
 * reads. Back navigation during a search reopens the search screen under request code 922, and
 * onActivityResult either reloads with the new tags or returns to the main activity. Follow state
 * for categories and authors is looked up again after every data load and on each user
 * synchronization event.
 */
package com.landevo.app.burger.recipe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.garrerix.type.NumericComparator
import com.garrerix.type.NumericFilter
import com.garrerix.type.SearchableRecipeFilterInput
import com.garrerix.type.SearchableRecipeFilterInput.Builder
import com.garrerix.type.SearchableRecipeSortInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.pagination.DefaultPaginationListener
import com.landevo.app.adapter.pagination.EndlessRecyclerViewScrollListener
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.burger.ExpandedListFilterActivity
import com.landevo.app.burger.ExpandedListSortActivity
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.Category
import com.landevo.app.model.FiltersGroupItem
import com.landevo.app.model.ListFilter
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType
import com.landevo.app.model.SearchTag
import com.landevo.app.model.SearchTagBundle
import com.landevo.app.model.dto.AuthorDTO
import com.landevo.app.model.dto.FollowedDTO
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.event.BusEventReceiver
import com.landevo.app.model.event.ReturnToRecipesEvent
import com.landevo.app.model.event.SearchQueryEvent
import com.landevo.app.model.event.UserSynchronizationEvent
import com.landevo.app.model.response.RecipeListResponse
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale
import java.util.Optional
import java.util.stream.Collectors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * This fragment shows all recipes for certain parameter, that could be related category, author, search tag bundle or a top[x] pre-defined group items.
 */
class RecipeCategoryExpansionFragment : ExpandedListFragment<Parcelable?, RecipeDTO?>(), BusEventReceiver<UserSynchronizationEvent?> {
    /* Search tags of the current query. */
    private var mSearchTagBundle: SearchTagBundle? = null
    /**
     * Kept as an unbuilt builder so loadRecipesForQuery can add ingredient ids to it; the other
     * queries receive the builder itself, and each non-empty filter result replaces it with a new
     * one.
     */
    private var mFilterInput: Builder? = null
    /**
     * Null until a sort is chosen; onSortResult compares its field with the new choice to skip
     * re-applying the same sort.
     */
    private var mSortInput: SearchableRecipeSortInput? = null
    /**
     * onAttach sets at most one of these four fields, chosen by the parameter's runtime type;
     * getPrimaryText and onLoadDataSet check them in a fixed order.
     */
    private var mGroupItem: ListGroupItem<*>? = null
    private var mCategory: Category? = null
    private var mAuthor: AuthorDTO? = null
    /**
     * Hidden in onViewCreated and shown only after loadFollowStatus has read the user's follows.
     */
    private var mFollowMenuItem: MenuItem? = null
    /**
     * Holds the follow entry matching the current category or author. loadFollowStatus sets it to
     * empty before each lookup, so a click that lands before the lookup finishes takes the follow
     * path, not unfollow.
     */
    private var mFollowedOpt: Optional<FollowedDTO>? = null
    /**
     * Page passed to every paged query; the pagination listener sets it, and filter, sort and back
     * navigation reset it to 0.
     */
    private var mCurrentPage = 0
    /**
     * Opened in onViewCreated, reopened in onFiltersResult and cleared in onDestroy.
     */
    private var recipeFilterPrefs: SharedPreferences? = null
    /**
     * Created lazily by getPaginationListener and reused; reset whenever filter, sort or back
     * navigation restarts paging.
     */
    private var defaultPaginationListener: DefaultPaginationListener? = null
    override fun isParameterRequired(): Boolean = true

    /**
     * Picks the title in the order category, group, author, then search tags; a null title or name
     * gives an empty string. Tag values are joined with joinToString's default separator, so
     * values "beef" and "cheddar" give "beef, cheddar".
     */
    protected override fun getPrimaryText(): String {
            if (mCategory != null) {
                return mCategory!!.title ?: ""
            } else if (mGroupItem != null) {
                return mGroupItem!!.title ?: ""
            } else if (mAuthor != null) {
                return mAuthor!!.name ?: ""
            } else if (mSearchTagBundle != null) {
                return mSearchTagBundle!!.searchTags?.filterNotNull()?.map { it.value }?.joinToString { it } ?: ""
            }
            return ""
        }

    /**
     * Need to return null for custom list or items.
     */
    override fun getPaginationListener(): EndlessRecyclerViewScrollListener<*>? {
            // The group matched by isTop10Category is fetched in a single request without a page,
            // so it gets no pagination listener.
            if (isTop10Category) {
                return null
            }
            if (defaultPaginationListener != null) {
                return defaultPaginationListener
            }
            // The listener needs the list's layout manager, so this must run after the view
            // exists; requireView throws otherwise.
            val layoutManager: LinearLayoutManager? = requireView().findViewById<RecyclerView?>(R.id.item_list)?.layoutManager as LinearLayoutManager?
            defaultPaginationListener = object : DefaultPaginationListener(layoutManager, 10) {
                // Each scroll-triggered page request stores the new page and reruns onLoadDataSet,
                // whose result attachRecipesOnUi appends to the list.
                override fun onLoadMore(newPage: Int, totalItemCount: Int, view: RecyclerView) {
                    // The progress bar is shown through a post to the main looper;
                    // attachRecipesOnUi hides it again once a page arrives.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        val progressBar: ProgressBar? = requireView().findViewById(R.id.progress_bar)
                        progressBar?.setVisibility(View.VISIBLE)
                    })
                    mCurrentPage = newPage
                    onLoadDataSet()
                }
            }
            return defaultPaginationListener
        }

    /**
     * True only when a group item is set and its uuid equals this constant, the same value
     * onLoadDataSet routes to listTopRecipes.
     */
    private val isTop10Category: Boolean
        get() = mGroupItem != null && mGroupItem!!.uuid == "1b7b0ec0-45af-460b-8f66-b86bd198b07c"

    override fun getSortActivityIntent(): Observable<Intent>? {
            // The group matched by isTop10Category gets null instead of a sort intent; the filter
            // intent below does the same.
            if (isTop10Category) {
                return null
            }
            // The current sort field is passed along so the sort screen receives it; it is null
            // before any sort was chosen.
            val listSortTypes: Observable<List<ListSortType>> = ListSortType.forRecipes(requireContext())
            return ExpandedListSortActivity.createIntent(requireContext(), listSortTypes, if (mSortInput != null) mSortInput!!.field() else null)
        }

    override fun getFilterActivityIntent(): Observable<Intent>? {
            if (isTop10Category) {
                return null
            }
            // The filter list is built with recipeFilterPrefs, which onFiltersResult fills with
            // the last applied choices.
            val listFilters: Observable<ListFilterBundle> = ListFilter.forRecipes(requireContext(), recipeFilterPrefs)
            return ExpandedListFilterActivity.createIntent(requireContext(), listFilters, getString(R.string.show_recipes))
        }

    override fun getMenuResource(): Int = R.menu.fragment_expansion_recipe_search_n_category_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same preferences file that onFiltersResult writes and onDestroy clears.
        recipeFilterPrefs = requireContext().getSharedPreferences("recipeFilterPrefs", Context.MODE_PRIVATE)
        val toolbar: Toolbar? = requireView().findViewById(R.id.toolbar)
        mFollowMenuItem = toolbar?.getMenu()?.findItem(R.id.menu_follow)
        mFollowMenuItem?.setVisible(false)
        val recyclerView: RecyclerView? = requireView().findViewById(R.id.item_list)
        if (recyclerView != null) {
            recyclerView.addItemDecoration(SpacesItemDecoration(0, requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing), 0, 0, false))
        }
        requireView().findViewById<RecyclerView?>(R.id.item_list)?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        // EventBus throws if a subscriber that is already registered registers again, and
        // onViewCreated can run more than once before onDestroy unregisters, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clearing the filter preferences here means a new instance starts with no stored filter
        // choices.
        recipeFilterPrefs?.edit()?.clear()?.apply()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parameter is none of these four types, all four fields stay null.
        val parameter = parameter
        if (parameter is ListGroupItem<*>) {
            mGroupItem = parameter
        } else if (parameter is Category) {
            mCategory = parameter
        } else if (parameter is AuthorDTO) {
            mAuthor = parameter
        } else if (parameter is SearchTagBundle) {
            mSearchTagBundle = parameter
        }
    }

    /**
     * Listening to search query result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 922 is the one onBackPressed uses to open the search screen. A cancel posts
        // a sticky ReturnToRecipesEvent, which EventBus keeps for subscribers that register later,
        // and then opens MainActivity.
        if (requestCode == 922 && resultCode == Activity.RESULT_CANCELED) {
            /* If canceled, return back to main menu. */
            EventBus.getDefault().postSticky(ReturnToRecipesEvent())
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
        if (requestCode == 922 && resultCode == Activity.RESULT_OK) {
            // Only a bundle with at least one tag replaces the query; an OK result with no extra
            // or no tags leaves the list as it was.
            val bundle: SearchTagBundle? = if (data != null) data.getParcelableExtra<SearchTagBundle?>("EXTRA_RESULT") else null
            if (bundle != null && bundle.searchTags?.isNotEmpty() == true) {
                Timber.d("Receiving search bundle: %s", bundle.toString())
                mSearchTagBundle = bundle
                // Old rows, adapter items and the count are cleared before invalidateDataSet, so
                // the new query's results are not appended to the previous ones.
                requireView().findViewById<RecyclerView?>(R.id.item_list)?.removeAllViews()
                adapter?.clear()
                setResultsCount(0)
                invalidateDataSet()
            }
        }
    }

    /**
     * With an active search, the search screen is reopened with the current query sent via event bus;
     * otherwise the default back handling applies.
     */
    override fun onBackPressed() {
        // Paging restarts from the beginning whichever branch runs below.
        defaultPaginationListener?.reset()
        if (mSearchTagBundle != null) {
            /* When going back, keep the same query. */
            EventBus.getDefault().postSticky(SearchQueryEvent(mSearchTagBundle!!))
            // Search, filter and page are cleared so the result handled in onActivityResult starts
            // a fresh query; the sort input is kept.
            mSearchTagBundle = null
            mFilterInput = null
            mCurrentPage = 0
            Timber.d("Resetting search term, filter and current page")
            startActivityForResult(Intent(requireContext(), RecipeSearchActivity::class.java), 922)
        } else {
            super.onBackPressed()
        }
    }

    override fun onLoadDataSet() {
        // Group items are routed by uuid: the first constant loads listTopRecipes in one request
        // with no filter, sort or page, the second loads a paged list with the current filter and
        // sort, and any other uuid loads no recipes.
        if (mGroupItem != null) {
            val listGroupUuid: String? = mGroupItem!!.uuid
            if ("1b7b0ec0-45af-460b-8f66-b86bd198b07c" == listGroupUuid) {
                val disposable2: Disposable = GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java).flatMap({ recipeRepository: RecipeRepository? -> recipeRepository!!.listTopRecipes(ImageSizePreset.MEDIUM) }).subscribe(Consumer({ response: Optional<RecipeListResponse?>? -> attachRecipesOnUi(response!!) }), Consumer({ throwable: Throwable? -> Timber.e(throwable) }))
                compositeDisposable.add(disposable2)
            } else if ("7fb91b96-bad2-4bbc-8212-bef1ce36e629" == listGroupUuid) {
                val disposable1: Disposable = GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java).flatMap({ recipeRepository: RecipeRepository? -> recipeRepository!!.listRecipeListItemsThirtyMinOrLess(mFilterInput, mSortInput, mCurrentPage, 25, ImageSizePreset.MEDIUM) }).subscribe(Consumer({ optionalRecipeListResponse: Optional<RecipeListResponse?>? -> attachRecipesOnUi(optionalRecipeListResponse!!) }), Consumer({ throwable: Throwable? -> Timber.e(throwable) }))
                compositeDisposable.add(disposable1)
            }
        } else if (mCategory != null) {
            // Category lists query by the category id, or an empty string if it is null, with the
            // current filter, sort and page at 25 items a page.
            val d: Disposable = GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java).flatMap({ recipeRepository: RecipeRepository? ->
                recipeRepository!!.listRecipesByFoodType(
                        mFilterInput, mSortInput,
                        mCategory?.id ?: "",
                        mCurrentPage, 25, ImageSizePreset.MEDIUM) }).subscribe(Consumer({ optionalRecipeListResponse: Optional<RecipeListResponse?>? -> attachRecipesOnUi(optionalRecipeListResponse!!) }), Consumer({ throwable: Throwable? -> Timber.e(throwable) }))
            compositeDisposable.add(d)
        } else if (mSearchTagBundle != null) {
            Timber.d("onLoadDataSet()")
            // Search bundles build their own filter input from the tag ids in loadRecipesForQuery.
            loadRecipesForQuery()
        } else {
            // Any case without a group, category or search bundle is loaded as the author's
            // recipes.
            val d: Disposable = GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java).flatMap({ recipeRepository: RecipeRepository? ->
                recipeRepository!!.listCreatorsRecipeListItems(mAuthor!!,
                        mFilterInput, mSortInput, mCurrentPage, 25, ImageSizePreset.MEDIUM) }).subscribe(Consumer({ optionalRecipeListResponse: Optional<RecipeListResponse?>? -> attachRecipesOnUi(optionalRecipeListResponse!!) }), Consumer({ throwable: Throwable? -> Timber.e(throwable) }))
            compositeDisposable.add(d)
        }
        // Follow state is looked up with every load, including each page the pagination listener
        // requests.
        loadFollowStatus()
    }

    override fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        if (menuItem.getItemId() == R.id.menu_follow) {
            // The dialog stays up while sign-in is checked and the follow call is dispatched;
            // onSuccess dismisses it.
            val progressDialog: MaterialDialog = Dialogs.getProgressDialog(requireContext())
            progressDialog.show()
            val userStore: UserStore = Store.getInstance(requireContext(), UserStore::class.java) as UserStore
            userStore.isSignedIn().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(signedIn: Boolean) {
                    if (signedIn) {
                        // The entry found by loadFollowStatus decides the action: present means
                        // unfollow by that entry, absent means follow. onAttach never sets both
                        // mCategory and mAuthor, so at most one of the two blocks below runs.
                        val finalFollowEntityId: Optional<FollowedDTO>? = mFollowedOpt
                        if (mCategory != null) {
                            var result: Observable<Boolean?>? = null
                            if (finalFollowEntityId != null && finalFollowEntityId.isPresent()) {
                                // Unfollow takes a type string, "RecipeRelatedCategoryType" here
                                // and "Author" below, together with the stored follow entry.
                                result = UserRepository.dispatchGroupUnFollow(requireContext(),
                                        "RecipeRelatedCategoryType", finalFollowEntityId.get())
                            } else {
                                result = UserRepository.dispatchCategoryFollow(requireContext(), mCategory!!)
                            }
                            // A failure is only logged; the title changes when the user sync
                            // that follows a success runs loadFollowStatus again.
                            result!!.subscribe(Consumer({ _: Boolean? -> }), Consumer({ throwable: Throwable? -> Timber.e(throwable) }))
                        }
                        if (mAuthor != null) {
                            var result: Observable<Boolean?>? = null
                            if (finalFollowEntityId != null && finalFollowEntityId.isPresent()) {
                                result = UserRepository.dispatchGroupUnFollow(requireContext(),
                                        "Author", finalFollowEntityId.get())
                            } else {
                                result = UserRepository.dispatchAuthorFollow(requireContext(), mAuthor!!)
                            }
                            result!!.subscribe(Consumer({ _: Boolean? -> }), Consumer({ throwable: Throwable? -> Timber.e(throwable) }))
                        }
                    } else {
                        // Signed-out users get a modal instead, and no follow call is dispatched.
                        Dialogs.getModalForUnsignedUser(requireContext()).show()
                    }
                    progressDialog.dismiss()
                }

                override fun onError(e: Throwable) {}
            })
            return true
        }
        return super.onMenuItemClicked(menuItem)
    }

    @Subscribe
    override fun onEventReceived(eventReceived: UserSynchronizationEvent?) {
        // Each user synchronization event triggers a new follow lookup, which updates the menu
        // title and mFollowedOpt.
        loadFollowStatus()
    }

    /* To preserve search query and sort result, apply filter and reload the dataset. */
    override fun onFiltersResult(groupedFilter: ListFilterBundle?) {
        // Paging restarts even when the result carries no filters: the page goes to 0 and the
        // listener is detached, reset and reattached. With no filters the previous filter input
        // stays and nothing reloads.
        mCurrentPage = 0
        defaultPaginationListener?.let {
            val recyclerView: RecyclerView? = requireView().findViewById(R.id.item_list)
            recyclerView?.removeOnScrollListener(it)
            defaultPaginationListener?.reset()
            recyclerView?.addOnScrollListener(it)
        }
        val filters: List<FiltersGroupItem<ListFilter>>? = if (groupedFilter != null) groupedFilter.filters else null
        if (filters != null && filters.size > 0) {
            Timber.e("Filters to be applied: %s", groupedFilter)
            // A fresh builder is used, so filter groups absent from this result are dropped from
            // the query.
            val builder: Builder = SearchableRecipeFilterInput.builder()
            // recipeFilterPrefs points at the "recipeFilterPrefs" file, which filterActivityIntent
            // reads and onDestroy clears.
            recipeFilterPrefs = requireContext().getSharedPreferences("recipeFilterPrefs", Context.MODE_PRIVATE)
            var edit: SharedPreferences.Editor? = null
            if (recipeFilterPrefs != null) {
                edit = recipeFilterPrefs!!.edit()
                // Old stored choices are cleared so the file holds only the groups in this result.
                edit.clear()
            }

            /* Here we add new received filter param to Builder. */
            for (item: FiltersGroupItem<ListFilter> in filters) {
                val items: List<ListFilter>? = item.items
                if (items != null && items.isNotEmpty()) {
                    // The selected ids of one group; they are stored joined with "; ", so ids a
                    // and b become "a; b".
                    val list: List<String?> = items.map({ it.id })
                    when (item.uuid) {
                        "RecipeMealType" -> {
                            builder.mealType(list)
                            if (edit != null) {
                                edit.putString("RecipeMealType", java.lang.String.join("; ", list))
                            }
                        }

                        "PrepCookTime" -> {
                            val paramsOfEachFilterItem: MutableList<ListFilter> = ArrayList(items)
                            val filterTitles: MutableList<String?> = ArrayList<String?>()
                            val filters: MutableList<NumericFilter> = ArrayList<NumericFilter>()
                            for (filterItem: ListFilter in paramsOfEachFilterItem) {
                                // Only items whose title contains "less", in any case, become
                                // filters: each is a less-than-or-equal bound on overall time
                                // whose operand is the item id parsed as an integer, so id "30"
                                // gives overall time <= 30. Integer.valueOf throws
                                // NumberFormatException for a non-numeric id.
                                if (filterItem.title.lowercase(Locale.getDefault()).contains("less")) {
                                    val numericFilter: NumericFilter = NumericFilter.builder().operand(Integer.valueOf(filterItem.id)).operator(NumericComparator.LTE).build()
                                    filters.add(numericFilter)
                                    filterTitles.add(filterItem.title)
                                }
                            }
                            builder.overallTime(filters)
                            if (edit != null) {
                                // Unlike the other groups, this one stores item titles rather than
                                // ids.
                                edit.putString("PrepCookTime", java.lang.String.join("; ", filterTitles))
                            }
                        }

                        "RecipeCookingMethod" -> {
                            builder.cookingMethod(list)
                            if (edit != null) {
                                edit.putString("RecipeCookingMethod", java.lang.String.join("; ", list))
                            }
                        }

                        "HardwoodType" -> {
                            builder.hardwood(list)
                            if (edit != null) {
                                edit.putString("HardwoodType", java.lang.String.join("; ", list))
                            }
                        }

                        "ComplexityLevel" -> {
                            builder.complexity(list)
                            if (edit != null) {
                                edit.putString("ComplexityLevel", java.lang.String.join("; ", list))
                            }
                        }
                    }
                }
            }
            if (edit != null) {
                // apply writes the preferences asynchronously; the builder is then kept unbuilt
                // and the list reloads with it.
                edit.apply()
            }
            mFilterInput = builder
            invalidateDataSet()
        }
    }

    /* To preserve search query and filters result, apply sort input and reload the dataset. */
    override fun onSortResult(sortResult: ListSortType?) {
        Timber.d("Sorting to be applied: %s", sortResult)
        if (mSortInput != null) {
            // The early return also skips the paging reset below, so no reload happens.
            if (mSortInput!!.field() != null && mSortInput!!.field() == sortResult?.id) {
                /* The same sort field is already applied. */
                return
            }
        }
        defaultPaginationListener?.let {
            val recyclerView: RecyclerView? = requireView().findViewById(R.id.item_list)
            recyclerView?.removeOnScrollListener(it)
            defaultPaginationListener?.reset()
            recyclerView?.addOnScrollListener(it)
        }
        mCurrentPage = 0
        // Direction defaults to ascending; rating and popularity, matched case-insensitively on id
        // or title, sort descending. For example id "Rating" gives desc, and any other id gives
        // asc.
        var order: String = "asc"
        if ("rating".equals(sortResult?.id, ignoreCase = true) || "rating".equals(sortResult?.title, ignoreCase = true)) {
            order = "desc"
        } else if ("popularity".equals(sortResult?.id, ignoreCase = true) || "popularity".equals(sortResult?.title, ignoreCase = true)) {
            order = "desc"
        }
        // A null sort result builds an input with a null field and ascending order.
        mSortInput = SearchableRecipeSortInput.builder().direction(order).field(sortResult?.id).build()
        invalidateDataSet()
    }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<RecipeDTO?> {
        val adapter: BaseRecyclerViewAdapter<RecipeDTO?> = BaseRecyclerViewAdapter<RecipeDTO?>(requireContext())
        adapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        adapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<RecipeDTO?> {
            // Null items are skipped; the others go through the shared recipe binder with the size
            // preset the adapter passes in.
            override fun onBindViewHolder(holder: BaseItemViewHolder<RecipeDTO?>, fragmentItem: RecipeDTO?, position: Int, sizePreset: Int) {
                if (fragmentItem != null) {
                    ViewHolderBinders.onBindRecipeDTOViewHolder(holder, fragmentItem, sizePreset)
                }
            }
        })
        adapter.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this))
        return adapter
    }

    override fun inflateEmptyStateView(): View {
        // The style is passed as the default style resource, so it applies without a theme
        // attribute.
        val view: TextView? = TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha)
        view!!.setText(R.string.no_results_found)
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        return view
    }

    private fun loadFollowStatus() {
        // Reset before each lookup; group and search lists have no follow target, so for them it
        // stays empty and the menu item stays hidden.
        mFollowedOpt = Optional.empty<FollowedDTO>()
        if (mCategory != null || mAuthor != null) {
            val userStore: UserStore = Store.getInstance(requireContext(), UserStore::class.java) as UserStore
            // The toolbar progress bar is shown on subscribe and hidden once the lookup succeeds
            // or fails.
            val disposable: Disposable = userStore.getUser().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe({ subscription: Disposable? ->
                        val progressBar: ProgressBar? = requireView().findViewById(R.id.toolbar_progress_bar)
                        progressBar?.setVisibility(View.VISIBLE)
                    })
                    .doAfterTerminate({
                        val progressBar: ProgressBar? = requireView().findViewById(R.id.toolbar_progress_bar)
                        progressBar?.setVisibility(View.GONE)
                    })
                    .doOnError({ throwable: Throwable? -> Timber.e(throwable) })
                    .filter({ obj: Optional<UserDTO> -> obj.isPresent() }).map({ obj: Optional<UserDTO> -> obj.get() }).map({ obj: UserDTO -> obj.follows })
                    .subscribe({ follows: List<FollowedDTO> ->
                        val optional: Optional<FollowedDTO> = follows.stream().filter({ f: FollowedDTO ->
                            if (mCategory != null) {
                                return@filter mCategory?.id == f.key
                            } else {
                                return@filter mAuthor?.id == f.key
                            }
                        }).findFirst()
                        mFollowedOpt = optional
                        if (mFollowMenuItem != null) {
                            mFollowMenuItem!!.setTitle(getString(if (optional.isPresent()) R.string.unfollow else R.string.follow))
                        }
                        mFollowMenuItem?.setVisible(true)
                    }, { _: Throwable -> })
            compositeDisposable.add(disposable)
        }
    }

    private fun loadRecipesForQuery() {
        // Tag values joined with a space form the text query, so tags "chicken" and "rice" give
        // "chicken rice".
        val textQuery: String? = mSearchTagBundle?.searchTags?.map({ it.value })?.joinToString(" ")
        // Any tag with an id makes the query pass null text: with "chicken" having an id and
        // "rice" none, only the chicken id is sent, as an ingredient filter.
        val ingredientIds: MutableList<String> = ArrayList<String>()
        if (mSearchTagBundle != null && mSearchTagBundle!!.searchTags != null) {
            for (tag: SearchTag? in mSearchTagBundle!!.searchTags) {
                if (tag != null && tag.id != null) {
                    ingredientIds.add(tag.id)
                }
            }
        }

        /* Here we set ingredients from search textQuery. */
        if (!ingredientIds.isEmpty()) {
            // An existing builder gets the ids added and keeps its other filters; a new builder
            // holding only the ids is made when there is none or that call returns null.
            if (mFilterInput == null || mFilterInput!!.ingredientIds(ingredientIds) == null) {
                mFilterInput = SearchableRecipeFilterInput.builder().ingredientIds(ingredientIds)
            }
        }

        /* Here we set exact search text query - it will be set only if there are no ingredient ids for search. */
        val disposable: Disposable = GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java).flatMap({ recipeRepository: RecipeRepository? ->
            recipeRepository!!.listRecipeListItems(if (ingredientIds.isNotEmpty())  null else textQuery,
                    if (mFilterInput != null) mFilterInput!!.build() else null,
                    mSortInput, mCurrentPage, 25, ImageSizePreset.MEDIUM) }).subscribe(Consumer({ optionalRecipeListResponse: Optional<RecipeListResponse?>? -> attachRecipesOnUi(optionalRecipeListResponse!!) }), Consumer({ throwable: Throwable? -> Timber.e(throwable) }))
        compositeDisposable.add(disposable)
    }

    private fun attachRecipesOnUi(optionalRecipeListResponse: Optional<RecipeListResponse?>) {
        // Each page is appended to the adapter, so code starting a new query must clear it first,
        // as onActivityResult does.
        if (optionalRecipeListResponse.isPresent()) {
            val response: RecipeListResponse? = optionalRecipeListResponse.get()
            // Each recipe gets view type 14 before it is added; peek runs for every element
            // because collect consumes the whole stream.
            val recipes: MutableList<RecipeDTO?> = response!!.recipes.stream()
                    .peek({ rcp: RecipeDTO? -> rcp!!.setViewType(14) })
                    .collect(Collectors.toList())
            // mTotal takes the server's total count, not the number of items loaded so far.
            mTotal = response.totalCount
            adapter?.addAll(recipes)
            val progressBar: ProgressBar? = requireView().findViewById(R.id.progress_bar)
            progressBar?.setVisibility(View.GONE)
            Timber.e("Total recipes on list: %d", adapter?.itemCount)
        } else {
            // An empty response sets the count to 0 but leaves items already in the adapter.
            setResultsCount(0)
        }
    }

    override fun getCountMeasurementUnitTitle(): Int
        = R.string.measurement_unit_recipes

    override fun manuallyHandleResultCount(): Boolean {
        // Returning true goes with the explicit mTotal and setResultsCount updates made in this
        // class.
        return true
    }

    companion object {
        const val TAG: String = "RcpCategoryExpFragment"

        @JvmStatic
        fun newInstance(item: Parcelable): RecipeCategoryExpansionFragment {
            val arguments = Bundle()
            // Stores the parameter under "EXTRA_PARAMETER"; onAttach uses it only if it is a
            // ListGroupItem, Category, AuthorDTO or SearchTagBundle.
            arguments.putParcelable("EXTRA_PARAMETER", item)
            val fragment = RecipeCategoryExpansionFragment()
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
