/*
 * Shows a recipe's first featured public note as a detail-page category. When there is no note it
 * shows an empty state, and a see-all button opens the full notes list. inflateContentView builds
 * the list and views, registers with EventBus and the user store, then starts loadData. Any note
 * event invalidates the category in the host fragment, and any sign-in change reloads it.
 * Helpfulness votes from the bound note row go through an authenticated repository call, and the
 * note's stored vote is set from the result. onDestroy undoes both registrations and cancels an
 * outstanding load.
 */
package com.landevo.app.model.recipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.ViewHolderBinders;
import com.landevo.app.api.graphql.repository.GraphQlRepository;
import com.landevo.app.api.graphql.repository.RecipeRepository;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.burger.analytics.RecipeAnalytics;
import com.landevo.app.burger.recipe.RecipePublicNotesExpansionFragment;
import com.landevo.app.burger.supers.BaseActivity;
import com.landevo.app.burger.supers.DetailsFragment;
import com.landevo.app.burger.supers.ExpandedListFragment;
import com.landevo.app.model.dto.recipe.NoteDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.VoteDTO;
import com.landevo.app.model.event.RecipeNoteEvent;
import com.landevo.app.model.response.RecipeNotesResponse;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * mContext, mAdapter and the three views are set only in inflateContentView, and loadData and the
 * listeners use them, so inflation has to come first.
 */
public class DetailPublicNotesCategory extends DetailsCategory<RecipeDTO>
        implements UserStore.OnUserStatusChangedListener {

    /**
     * The constant getViewType returns for this category.
     */
    public static final int VIEW_TYPE = 0x1581;

    /**
     * Filled only by loadData, which clears it each time it subscribes and then adds the first
     * note of each response.
     */
    private BaseRecyclerViewAdapter<NoteDTO> mAdapter;

    private Button mSeeAll;
    /**
     * Captured on inflation and used for the user store lookups and for creating the repository.
     */
    private Context mContext;
    private TextView mNotesEmptyView;
    private RecyclerView mNotesList;

    /**
     * Kept so the vote handlers can dispose the vote subscription once a result has been handled.
     */
    private Disposable submitVoteDisposable;
    /**
     * Tracks the current load so that a new load or onDestroy can cancel it.
     */
    private Disposable loadDataDisposable;

    public DetailPublicNotesCategory(DetailsFragment<RecipeDTO> hostFragment) {
        super(hostFragment, R.string.recipe_details_category_community_notes);
    }

    @Override
    public View inflateContentView(@NonNull Context context, @NonNull LayoutInflater layoutInflater,
                                      @NonNull ViewGroup container) {
        View layout = layoutInflater.inflate(
                R.layout.layout_item_recipe_detail_category_public_notes, container, false);

        this.mContext = context;

        mAdapter = new BaseRecyclerViewAdapter<>(context);
        // Each row is a community note item. The bind step passes a vote callback that uses the
        // row's own context for the authenticated request.
        mAdapter.setOnCreateViewHolderListener((inflater, parent, typeView) ->
                inflater.inflate(R.layout.layout_item_community_note, parent, false));
        mAdapter.addOnBindViewHolderListener((holder, item, position, typeView) ->
                ViewHolderBinders.onBindPublicNoteDTOViewHolder(context, holder, item, R.string.item_most_helpful, (note, isHelpful) -> voteForNoteHelpfulness(note, isHelpful, holder.itemView.getContext())));

        mNotesEmptyView = layout.findViewById(R.id.community_notes_empty);

        mNotesList = layout.findViewById(R.id.community_notes_list);
        mNotesList.setHasFixedSize(true);
        mNotesList.setLayoutManager(new LinearLayoutManager(context));
        mNotesList.setItemAnimator(null);
        mNotesList.setAdapter(mAdapter);

        mSeeAll = layout.findViewById(R.id.community_notes_see_all);
        // See-all logs analytics, then opens the expansion fragment for this recipe. The fragment
        // is started only if newInstance returned one.
        mSeeAll.setOnClickListener(v -> {
            RecipeAnalytics.trackCommunityNotes();

            RecipePublicNotesExpansionFragment fragment = ExpandedListFragment
                    .newInstance(RecipePublicNotesExpansionFragment.class, getParameter());
            if (fragment != null) {
                ((BaseActivity) getHostFragment().requireActivity()).startFragment(fragment);
            }
        });

        // Registering an already registered subscriber makes EventBus throw, so this check keeps a
        // repeat inflation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // From here on, every sign-in status change calls onUserStatusChanged and therefore
        // reloads the notes.
        Store.getInstance(mContext, UserStore.class).addOnUserStatusChangedListener(this);

        // Started last, once the adapter and all three views exist, because the observer writes to
        // them.
        loadData();

        return layout;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }


    @Override
    public void onDestroy() {
        // Reverses the two registrations made in inflateContentView and cancels a load that is
        // still pending.
        Store.getInstance(mContext, UserStore.class).removeOnUserStatusChangedListener(this);
        EventBus.getDefault().unregister(this);
        if (loadDataDisposable != null && !loadDataDisposable.isDisposed()) {
            loadDataDisposable.dispose();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onNoteEventReceived(RecipeNoteEvent event) {
        // Every note event, whatever its action, makes the host fragment invalidate this category;
        // the action is only logged.
        Timber.d("Received a note event in %s and action %s", getClass().getSimpleName(), event.getAction());

        DetailsFragment<RecipeDTO> hostFragment = (DetailsFragment<RecipeDTO>) getHostFragment();
        hostFragment.invalidateCategory(this);
    }

    @Override
    public void onUserStatusChanged(boolean isSignedIn) {
        // Each sign-in change reloads from scratch, and loadData cancels any load still running.
        loadData();
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // Creates the repository, then requests the recipe's featured public notes. The adapter is
        // cleared as soon as the subscription starts, so old content never sits beside new.
        GraphQlRepository.createDependent(mContext, RecipeRepository.class)
                .flatMap(repository -> repository.listRecipeFeaturedPublicNotes(getParameter()))
                .doOnSubscribe(d -> mAdapter.clear())
                .subscribe(new Observer<Optional<RecipeNotesResponse>>() {
                    @Override
                    public void onNext(@NonNull Optional<RecipeNotesResponse> optionalResp) {
                        // Only the first note is used. An empty Optional, a null notes list or an
                        // empty list all give null; a response with three notes shows only the one
                        // at index 0.
                        NoteDTO item = optionalResp.map(RecipeNotesResponse::getNotes)
                                .filter(list -> list.size() > 0)
                                .map(list -> list.get(0))
                                .orElse(null);

                        // A note shows the list and the see-all button and hides the empty view;
                        // no note does the reverse.
                        if (item != null) {
                            mAdapter.addItem(item);
                            mNotesEmptyView.setVisibility(View.GONE);
                            mSeeAll.setVisibility(View.VISIBLE);
                            mNotesList.setVisibility(View.VISIBLE);
                        } else {
                            mNotesEmptyView.setVisibility(View.VISIBLE);
                            mSeeAll.setVisibility(View.GONE);
                            mNotesList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load shows the same empty state as a response without notes.
                        Timber.e(e);
                        mNotesEmptyView.setVisibility(View.VISIBLE);
                        mSeeAll.setVisibility(View.GONE);
                        mNotesList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Disposing the previous subscription means only the latest load writes to
                        // the views. For example, a sign-in change during the first load cancels
                        // that first request.
                        if (loadDataDisposable != null && !loadDataDisposable.isDisposed()) {
                            loadDataDisposable.dispose();
                        }
                        loadDataDisposable = d;
                    }
                });
    }

    private void voteForNoteHelpfulness(NoteDTO note, boolean isHelpfulVote, Context context){
        // Votes need an authenticated repository. A Boolean result goes to handleSuccessfulVote
        // and an error goes to handleFailedVote.
        submitVoteDisposable = GraphQlRepository.createAuthenticated(context, RecipeRepository.class)
                .submitVoteForNote(note.getId(), isHelpfulVote)
                .subscribe(isVoteSuccessful -> handleSuccessfulVote(note, isHelpfulVote, isVoteSuccessful),
                        throwable -> handleFailedVote(note, isHelpfulVote, throwable));
    }

    private void handleSuccessfulVote(NoteDTO note, boolean isHelpfulVote, boolean isVoteSuccessful){
        // A false result is handled exactly like an error.
        if (isVoteSuccessful) {
            // Stores the vote on the same NoteDTO object the adapter holds, so a later rebind of
            // the row sees it.
            note.setUserVote(new VoteDTO(isHelpfulVote));
            Toast.makeText(GarrerixApplication.getInstance(), "Vote submitted successfully", Toast.LENGTH_LONG).show();

            // The vote subscription is disposed once the result has been handled.
            if(submitVoteDisposable != null && !submitVoteDisposable.isDisposed()) {
                submitVoteDisposable.dispose();
            }
        } else {
            handleFailedVote(note, isHelpfulVote, null);
        }
    }

    /**
     * Reached either from an error or from a false result, in which case throwable is null. It
     * shows a failure toast and disposes the vote subscription.
     */
    private void handleFailedVote(NoteDTO note, boolean isHelpfulVote, @Nullable Throwable throwable){
        note.setUserVote(new VoteDTO(!isHelpfulVote));
        Timber.e(throwable);
        Toast.makeText(GarrerixApplication.getInstance(), "Failed to submit vote", Toast.LENGTH_LONG).show();

        if(submitVoteDisposable != null && !submitVoteDisposable.isDisposed()) {
            submitVoteDisposable.dispose();
        }
    }

}
