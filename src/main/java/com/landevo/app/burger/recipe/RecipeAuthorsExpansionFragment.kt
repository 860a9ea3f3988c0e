/*
 * Fills an expanded list of recipe authors that are fetched through RecipeRepository and shown in
 * the adapter built by onCreateListAdapter. When a sticky DisplayFollowingAuthorsEvent is waiting,
 * onLoadDataSet reads the current user's follows from UserStore, keeps only "Author" keys and asks
 * for just those authors. It then removes the event, so later loads use the unfiltered request.
 * Each subscription is tracked in compositeDisposable, and results are appended to the adapter.
 * Sort and filter results are ignored, and both intents are null.
 */
package com.landevo.app.burger.recipe

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.api.Input
import com.garrerix.type.ListRecipeCreatorsFilterInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType
import com.landevo.app.model.dto.AuthorDTO
import com.landevo.app.model.dto.FollowedDTO
import com.landevo.app.model.event.DisplayFollowingAuthorsEvent
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class RecipeAuthorsExpansionFragment : ExpandedListFragment<ListGroupItem<*>, AuthorDTO>() {
    /**
     * These overrides return the private fields declared at the end of the class.
     */
    override fun isParameterRequired() = isParameterRequired
    override fun getPrimaryText() = getString(R.string.list_by_creators)

    override fun getCountMeasurementUnitTitle() = countMeasurementUnitTitle
    override fun getSortActivityIntent() = sortActivityIntent
    override fun getFilterActivityIntent() = filterActivityIntent

    /**
     * Sort and filter results are dropped, so the loaded list never changes in response to them.
     */
    override fun onSortResult(listSortType: ListSortType) {}
    override fun onFiltersResult(filters: ListFilterBundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the decoration if the layout has no item_list view.
        view.findViewById<RecyclerView>(R.id.item_list)?.let {
            val margin = requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing)
            // Only the second spacing argument is non-zero, and it is set to the default_spacing
            // dimension.
            it.addItemDecoration(SpacesItemDecoration(0, margin, 0, 0, false))
        }
    }
    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<AuthorDTO> {
        return BaseRecyclerViewAdapter<AuthorDTO>(requireContext()).apply {
            setOnCreateViewHolderListener(BaseRecyclerViewAdapter.OnCreateItemViewListener { inflater, parent, viewType ->
                inflater.inflate(R.layout.layout_item_recipe_author_linear, parent, false)
            })
            addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<AuthorDTO> {
                override fun onBindViewHolder(holder: BaseItemViewHolder<AuthorDTO>, dto: AuthorDTO?, position: Int, type: Int) {
                    // Positions with no AuthorDTO are left unbound.
                    if (dto != null) {
                        ViewHolderBinders.onBindAuthorDTOViewHolder(requireContext(), holder, dto, 22)
                    }
                }
            })
            // The click listener is built for this fragment, so clicks are handled in its context.
            addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this@RecipeAuthorsExpansionFragment))
        }
    }
    override fun inflateEmptyStateView(): View {
        // The view is built in code with a text style instead of being inflated from a layout.
        return TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha).apply {
            setText(R.string.authors_empty)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }
    override fun onLoadDataSet() {
        // A sticky event stays on the bus after it is read, so it must be removed explicitly.
        val event = EventBus.getDefault().getStickyEvent(DisplayFollowingAuthorsEvent::class.java)
        when {
            event != null -> {
                val userStore = Store.getInstance(requireContext(), UserStore::class.java)
                // The whole chain, including the network call, starts on the IO scheduler.
                val disposable = userStore.user
                    .subscribeOn(Schedulers.io())
                    .flatMapObservable { o ->
                        when {
                            // A missing user becomes an empty follows list, which flows through to
                            // an empty author list with no request.
                            o.isPresent -> Observable.just(o.get().follows)
                            else -> Observable.just(emptyList<FollowedDTO>())
                        }
                    }
                    .flatMap { follows ->
                        when {
                            follows.isNotEmpty() -> {
                                // For example, follows of (Author, a1), (Tag, t1) and (Author, a2)
                                // become the ids ["a1", "a2"].
                                val ids = follows
                                    .filter { it.groupName == "Author" }
                                    .map { it.key }
                                Observable.just(ids)
                            }
                            else -> Observable.just(emptyList<String>())
                        }
                    }
                    .flatMap { follows ->
                        when {
                            // If the user follows no authors, the request is skipped and an
                            // Optional holding an empty list is emitted.
                            follows.isNotEmpty() -> {
                                // The followed ids are passed as the creators filter, so only
                                // those authors come back.
                                GraphQlRepository.create(requireContext(), RecipeRepository::class.java, true)
                                    .listRecipeAuthors(
                                        25,
                                        null,
                                        ListRecipeCreatorsFilterInput(Input.fromNullable(follows)),
                                        ImageSizePreset.MEDIUM
                                    )
                            }
                            else -> Observable.just(Optional.of(emptyList<AuthorDTO>()))
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val authors = mutableListOf<AuthorDTO>()
                        // The payload is added only if it turns out to be a List at runtime;
                        // otherwise an empty list reaches the adapter.
                        it.ifPresent { result ->
                            result.tryCast<List<*>> {
                                @Suppress("UNCHECKED_CAST")
                                authors.addAll(this as List<AuthorDTO>)
                            }
                        }
                        // addAll appends to the existing rows rather than replacing them.
                        adapter?.addAll(authors)
                    }, {
                        Timber.e(it)
                    })
                compositeDisposable.add(disposable)
                // The event is removed right after subscribing, before results arrive, so it
                // triggers at most one filtered load.
                EventBus.getDefault().removeStickyEvent(event)
            }
            else -> {
                // With no followed-authors event, the same request runs without a creators filter.
                val disposable = GraphQlRepository.create(requireContext(), RecipeRepository::class.java, false)
                    .listRecipeAuthors(25, null, null, ImageSizePreset.MEDIUM)
                    .subscribe({
                        // An empty Optional leaves the adapter unchanged.
                        if (it.isPresent) {
                            val authors = it.get()
                            adapter?.addAll(authors)
                        }
                    }, {
                        Timber.e(it)
                    })
                compositeDisposable.add(disposable)
            }
        }
    }

    // Runs the block only when the receiver is an instance of T.
    inline fun <reified T> Any?.tryCast(block: T.() -> Unit) {
        // Because T is reified, this is a real runtime check, but for List<*> it only checks the
        // container type, which is why the element cast above is unchecked.
        if (this is T) {
            block(this)
        }
    }

    companion object {
        @JvmField
        val TAG: String = RecipeAuthorsExpansionFragment::class.java.simpleName
    }
    /**
     * These values are returned only through the overrides at the top of the class.
     */
    private val isParameterRequired: Boolean = false
    private val countMeasurementUnitTitle: Int = R.string.measurement_unit_creators

    private val sortActivityIntent: Observable<Intent>? = null

    private val filterActivityIntent: Observable<Intent>? = null

}
