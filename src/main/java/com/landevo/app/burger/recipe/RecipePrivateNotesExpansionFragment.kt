/*
 * Shows the signed-in user's private notes for the recipe held in parameter as a paged list, and
 * lets the user open a note or start a new one in RecipeNoteBuilderActivity. Pages are fetched by
 * onLoadDataSet with a continuation token kept in mNextToken. A null token means the next load is
 * the first page, which replaces the list, and setNextToken turns paging off once the server
 * returns no further token. The scroll listener from getPaginationListener calls back into
 * onLoadDataSet, while invalidateDataSet resets the token and turns paging back on. Any
 * RecipeNoteEvent posted on the default EventBus while the view exists triggers such a reset.
 */
package com.landevo.app.burger.recipe

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.pagination.EndlessRecyclerViewScrollListener
import com.landevo.app.adapter.pagination.TokenPaginationListener
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListSortType
import com.landevo.app.model.dto.enumeration.PrivacyDTO
import com.landevo.app.model.dto.recipe.NoteDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.event.RecipeNoteEvent
import com.landevo.app.model.response.RecipeNotesResponse
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Optional

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class RecipePrivateNotesExpansionFragment
    : ExpandedListFragment<RecipeDTO, NoteDTO>() {

    private var filterActivityIntent: Observable<Intent>? = null

    // Kept so that setNextToken and invalidateDataSet can switch paging off or on. It stays null
    // until getPaginationListener runs, so calls made before then change nothing.
    private var mPaginationListener: TokenPaginationListener? = null

    // Continuation token for the next page. It is null both before the first load and after the
    // last page, and onLoadDataSet uses it to choose between replacing and appending.
    private var mNextToken: String? = null

    private var sortActivityIntent: Observable<Intent>? = null

    // Evaluated once, when the fragment is constructed
    private val secondaryText: String = if (parameter != null) parameter?.metaSection?.title ?: "" else ""

    override fun getFilterActivityIntent(): Observable<Intent>? {
        return filterActivityIntent
    }

    override fun isParameterRequired(): Boolean {
        return true
    }

    override fun getSecondaryText(): String {
        return secondaryText
    }

    override fun getPrimaryText(): String {
        return requireContext().getString(R.string.recipe_details_my_notes)
    }

    override fun getCountMeasurementUnitTitle(): Int {
        return R.string.measurement_unit_personal_notes
    }

    override fun getMenuResource(): Int {
        return R.menu.fragment_recipe_details_expanded_list_menu
    }

    override fun getSortActivityIntent(): Observable<Intent>? {
        return sortActivityIntent
    }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<NoteDTO> {

        val adapter = BaseRecyclerViewAdapter<NoteDTO>(requireContext())

        adapter.setOnCreateViewHolderListener { layoutInflater, parent, _ ->
            layoutInflater.inflate(R.layout.layout_item_personal_note, parent, false)
        }

        // Null items are left unbound.
        adapter.addOnBindViewHolderListener { holder, dto, _, _ ->
            if (dto != null) {
                ViewHolderBinders.onBindPersonalNoteDTOViewHolder(holder, dto, true)
            }
        }

        // Tapping a row opens the builder with that note for editing as a private note. With no
        // recipe in parameter, the tap does nothing. Both builder launches use the same request
        // code.
        adapter.addOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<NoteDTO> {
            override fun onItemClick(holder: BaseItemViewHolder<out NoteDTO>, dto: NoteDTO, position: Int, spanIndex: Int) {
                parameter?.also { recipeDTO ->
                    startActivityForResult(
                            RecipeNoteBuilderActivity.createIntent(requireContext(), recipeDTO, dto, PrivacyDTO.PRIVATE_),
                            9842)
                }
            }
        })

        return adapter
    }

    // Does nothing when parameter holds no recipe. Otherwise it requests up to 25 private notes
    // after mNextToken, and binds the results only after a second lookup of the current user id.
    override fun onLoadDataSet() {

        parameter?.also { recipeDTO ->

            compositeDisposable.add(
                    GraphQlRepository.create(requireContext(), RecipeRepository::class.java, true)
                            .listRecipeNotes(
                                    recipeDTO,
                                    PrivacyDTO.PRIVATE_,
                                    null,
                                    25,
                                    mNextToken)
                            .subscribe(
                                    { responseOptional: Optional<RecipeNotesResponse> ->

                                        val response = responseOptional.orElse(null)

                                        // A missing Optional value or an empty page ends paging
                                        // and leaves the adapter unchanged.
                                        if (response != null && response.notes.isNotEmpty()) {

                                            // The user id is read on the io scheduler and handled
                                            // on the main thread, where the adapter is changed.
                                            compositeDisposable.add(
                                                    (Store.getInstance(requireContext(), UserStore::class.java) as UserStore).id
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(
                                                                    { userId ->

                                                                        // Only notes written by the signed-in user are shown
                                                                        val notes = response.notes.filter { note -> note.createdByUserId == userId }

                                                                        // The first page replaces the list; later pages are
                                                                        // appended to the notes already shown.
                                                                        if (mNextToken == null) {
                                                                            adapter?.clear()
                                                                        }
                                                                        // For example, if a page has 25 notes and 3 belong
                                                                        // to other users, 22 rows are added. A page where no
                                                                        // note matches adds nothing but still stores
                                                                        // nextToken, so paging goes on.
                                                                        adapter?.addAll(notes)
                                                                        // A null nextToken here also turns paging off
                                                                        // through setNextToken.
                                                                        setNextToken(response.nextToken)

                                                                    }, {
                                                                // Errors from the user id lookup are only logged,
                                                                // and mNextToken keeps its old value.
                                                                throwable ->
                                                                Timber.e(throwable)
                                                            }))
                                        } else {
                                            setNextToken(null)
                                        }

                                    }, { throwable: Throwable ->
                                Timber.e(throwable)
                            }))
        }
    }

    // Built with the list, before the first load, and attached to it by the base. Within 5 items of
    // the end it loads the next page; onLoadDataSet reads mNextToken, not the passed param.
    override fun getPaginationListener(): EndlessRecyclerViewScrollListener<*> {
        // requireView throws when no view exists, so this must run while the view is present. The
        // returned listener is also stored in mPaginationListener.
        return object : TokenPaginationListener(requireView().findViewById<RecyclerView>(R.id.item_list)?.layoutManager as LinearLayoutManager?, 5) {
            /**
             * A null token is passed on as an empty string.
             */
            override fun getNextParameterValue(): String = mNextToken ?: ""

            override fun getInitialParameterValue(): String = mNextToken ?: ""

            override fun onLoadMore(param: String, totalItemsCount: Int, view: RecyclerView) {
                onLoadDataSet()
            }
        }.also { mPaginationListener = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is tied to the view and paired with the unregister in onDestroyView.
        // EventBus rejects registering the same subscriber twice, so this pairing keeps each view
        // cycle to one registration.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onSortResult(listSortType: ListSortType) {

    }

    override fun onFiltersResult(filters: ListFilterBundle) {

    }

    // Order matters here. Paging is turned back on and the token cleared before super runs, so a
    // load started from there is handled as a first page and clears the adapter before adding.
    override fun invalidateDataSet() {
        mPaginationListener?.setLoadMore(true)
        mNextToken = null
        super.invalidateDataSet()
    }

    override fun onMenuItemClicked(item: MenuItem): Boolean {

        // Only menu_add is handled here; other items go to the base class.
        if (item.itemId == R.id.menu_add) {
            // Signed-in users get the builder with no note, which creates a new private note under
            // the same request code as row taps. Other users see the sign-in modal.
            compositeDisposable.add(
                    (Store.getInstance(requireContext(), UserStore::class.java) as UserStore).isSignedIn()
                            .subscribe { signedIn ->

                                if (signedIn) {

                                    parameter?.also { recipeDTO ->
                                        startActivityForResult(
                                                RecipeNoteBuilderActivity.createIntent(requireContext(), recipeDTO, null, PrivacyDTO.PRIVATE_),
                                                9842)
                                    }
                                } else {
                                    Dialogs.getModalForUnsignedUser(requireContext()).show()
                                }
                            })
            // The item counts as handled at once, before the sign-in check emits.
            return true
        }

        return super.onMenuItemClicked(item)
    }

    override fun inflateEmptyStateView(): View {
        // The four-argument TextView constructor applies the style as its default style resource,
        // with no theme attribute (0).
        return TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha).also { textView ->
            textView.setText(R.string.my_notes_empty)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    // With the default thread mode, this handler runs on the thread that posted the event.
    @Subscribe
    fun onEventReceived(recipeNoteEvent: RecipeNoteEvent) {

        Timber.d("Received a note event in %s and action %s", javaClass.simpleName, recipeNoteEvent.action)

        // Any note event reloads the whole list from the first page.
        invalidateDataSet()
    }

    // Stores the token and, when it is null, stops further load-more calls. A non-null token
    // leaves the listener's state as it is, so only invalidateDataSet turns paging back on.
    private fun setNextToken(nextToken: String?) {
        mNextToken = nextToken

        if (mNextToken == null) {
            if (mPaginationListener != null) {
                mPaginationListener!!.setLoadMore(false)
            }
        }
    }
}
