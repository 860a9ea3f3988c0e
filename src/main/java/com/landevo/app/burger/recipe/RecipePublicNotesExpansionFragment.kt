/*
 * Shows a recipe's public notes in an expandable list, loading them page by page from the recipe
 * repository with a continuation token. onViewCreated attaches a scroll-driven pagination listener
 * that calls onLoadDataSet. Each returned page is appended and its next token stored, and an empty
 * or missing page turns further loading off. Sorting, note events from the event bus and
 * invalidateDataSet clear the token and re-enable loading before handing off to the base class.
 * Signed-in users can add notes from the menu and reopen their own notes by tapping them, and
 * votes are sent through the repository with a toast for the outcome.
 */
package com.landevo.app.burger.recipe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.type.ListNotesSortInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.pagination.TokenPaginationListener
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.ExpandedListSortActivity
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
import java.util.Optional
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class RecipePublicNotesExpansionFragment : ExpandedListFragment<RecipeDTO, NoteDTO>() {

    /**
     * Sent with every page request. It stays null until a sort result arrives, and after that it
     * always sorts ascending on the chosen field.
     */
    private var mSortInput: ListNotesSortInput? = null
    /**
     * Token for the next page. Null means the next request starts from the first page, and a null
     * set through setNextToken also switches loading off.
     */
    private var mNextToken: String? = null
    /**
     * Created in onViewCreated. Before then, invalidateDataSet and setNextToken skip it through
     * the null-safe calls.
     */
    private var mPaginationListener: TokenPaginationListener? = null

    /* overrides */
    override fun getMenuResource(): Int
        = R.menu.fragment_recipe_details_expanded_list_menu

    /**
     * Falls back to an empty string when there is no parameter, section or title.
     */
    override fun getSecondaryText(): String = parameter?.metaSection?.title ?: ""

    override fun getCountMeasurementUnitTitle(): Int
        = R.string.measurement_unit_community_notes

    override fun getPrimaryText(): String
        = requireContext().getString(R.string.recipe_details_category_community_notes)

    /**
     * Passes the current sort field so the sort screen can show it; this is null before any sort
     * has been chosen.
     */
    override fun getSortActivityIntent(): Observable<Intent>?
        = ExpandedListSortActivity.createIntent(requireContext(), ListSortType.forNotes(requireContext()), mSortInput?.field())

    override fun isParameterRequired(): Boolean
        = true

    override fun getFilterActivityIntent(): Observable<Intent>?
        = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.item_list)?.addItemDecoration(SpacesItemDecoration(0, requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing), 0, 0, false))
        // Built with 5 as the second argument. Both parameter callbacks return the token, or an
        // empty string when it is null, but onLoadMore ignores param because onLoadDataSet reads
        // mNextToken itself.
        mPaginationListener = object : TokenPaginationListener(requireView().findViewById<RecyclerView>(R.id.item_list)?.layoutManager as LinearLayoutManager?, 5) {
            override fun getNextParameterValue(): String
                = mNextToken ?: ""

            override fun getInitialParameterValue(): String
                = mNextToken ?: ""

            override fun onLoadMore(param: String, totalItemsCount: Int, view: RecyclerView) {
                onLoadDataSet()
            }
        }.also { requireView().findViewById<RecyclerView>(R.id.item_list)?.addOnScrollListener(it) }
        // Paired with the unregister in onDestroyView, so events are only received while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) {
            // Checks the sign-in state first. A signed-in user opens the builder for a new public
            // note with no existing note, using request code 9842, the same code the edit path
            // uses; anyone else gets the sign-in modal.
            compositeDisposable.add((Store.getInstance(requireContext(), UserStore::class.java) as UserStore).isSignedIn.subscribe { isSignedIn ->
                if (isSignedIn)
                    parameter?.let {
                        startActivityForResult(RecipeNoteBuilderActivity.createIntent(requireContext(), it, null, PrivacyDTO.PUBLIC_), 9842)
                    }
                else
                    Dialogs.getModalForUnsignedUser(requireContext()).show()
            })

            return true
        }
        return super.onMenuItemClicked(item)
    }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<NoteDTO> {
        val adapter = BaseRecyclerViewAdapter<NoteDTO>(requireContext())

        /* define the view */
        adapter.setOnCreateViewHolderListener(BaseRecyclerViewAdapter.OnCreateItemViewListener { inflater: LayoutInflater, parent: ViewGroup?, viewType: Int -> inflater.inflate(R.layout.layout_item_community_note, parent, false) })

        /* bind the view */
        adapter.addOnBindViewHolderListener(BaseRecyclerViewAdapter.OnBindViewHolderListener { holder: BaseItemViewHolder<NoteDTO>, model: NoteDTO?, position: Int, viewType: Int ->
            if (model != null)
                // Each vote goes to the repository. A false result and a thrown error both end in
                // handleFailedVote, the first with a null error.
                ViewHolderBinders.onBindPublicNoteDTOViewHolder(requireContext(), holder, model, -1) { dto: NoteDTO, isUpvote: Boolean -> compositeDisposable.add(GraphQlRepository.create(requireContext(), RecipeRepository::class.java, true).submitVoteForNote(dto.id, isUpvote).subscribe({ success -> if (success) Toast.makeText(requireContext(), getString(R.string.vote_submitted_successful), Toast.LENGTH_SHORT).show() else handleFailedVote(null) }) { handleFailedVote(it) }) }
        })

        /* define the click listener */
        adapter.addOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { holder: BaseItemViewHolder<out NoteDTO>?, model: NoteDTO, shift: Int, position: Int ->
            compositeDisposable.add((Store.getInstance(requireContext(), UserStore::class.java) as UserStore).id.subscribe { id: String ->
                if (id == model.createdByUserId)
                    // Only the note's author reaches the builder, which gets the tapped note so it
                    // can be edited; taps from anyone else do nothing.
                    parameter?.let {
                        startActivityForResult(RecipeNoteBuilderActivity.createIntent(requireContext(), it, model, PrivacyDTO.PUBLIC_), 9842)
                    }
            })
        })
        return adapter
    }

    override fun inflateEmptyStateView(): View {
        val textview = TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha)
        textview.setText(R.string.community_notes_empty)
        textview.textAlignment = View.TEXT_ALIGNMENT_CENTER
        return textview
    }

    override fun onFiltersResult(filters: ListFilterBundle) {}
    override fun onSortResult(sort: ListSortType?) {
        Timber.d("Sorting to be applied: %s", sort)
        // Picking the field that is already active returns early with no reload. With no prior
        // sort, even a null choice builds a sort with a null field.
        if (mSortInput != null && mSortInput!!.field() == sort?.id) return
        mSortInput = ListNotesSortInput.builder().direction("asc").field(sort?.id).build()
        invalidateDataSet()
    }

    override fun onLoadDataSet() {
        // Asks for 25 public notes per page, using the current sort and token; errors are only
        // logged.
        compositeDisposable.add(GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java).flatMap { repository: RecipeRepository -> parameter?.let { repository.listRecipeNotes(it, PrivacyDTO.PUBLIC_, mSortInput, 25, mNextToken) } }.subscribe({ optional: Optional<RecipeNotesResponse> ->
            val result = optional.orElse(null)
            // An absent or empty page ends pagination. Otherwise the notes are appended and the
            // token advanced, and a null nextToken in the response also stops loading.
            if (result == null || result.notes.isEmpty()) setNextToken(null) else {
                adapter?.addAll(result.notes)
                setNextToken(result.nextToken)
            }
        }) { error: Throwable? -> Timber.e(error) })
    }

    override fun invalidateDataSet() {
        // Cleared before the super call so the reload starts from the first page, and loading is
        // re-enabled in case an earlier empty page had turned it off.
        mNextToken = null
        mPaginationListener?.setLoadMore(true)
        super.invalidateDataSet()
    }

    @Subscribe
    fun onEventReceived(event: RecipeNoteEvent) {
        Timber.d("Received a note event in %s and action %s", javaClass.simpleName, event.action)
        // Every note event, whatever its action, triggers a full reload.
        invalidateDataSet()
    }

    private fun setNextToken(nextToken: String?) {
        mNextToken = nextToken
        // A non-null token leaves the listener's loading state as it is; only null turns loading
        // off.
        if (nextToken == null) mPaginationListener?.setLoadMore(false)
    }

    /**
     * The error is null when the server answered with a failed result instead of throwing.
     */
    fun handleFailedVote(error: Throwable?) {
        Timber.e(error)
        Toast.makeText(requireContext(), getString(R.string.failed_to_submit_vote), Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAG = "RecipeCommunityNotesExpansionFragment"
    }
}
