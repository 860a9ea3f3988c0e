/*
 * Shows the signed-in user's featured private note for a recipe, with buttons to add a note or see
 * all notes. inflateContentView builds the note list, registers this object on the EventBus and
 * with the UserStore, and then calls loadData. loadData checks sign-in, fetches featured private
 * notes through an authenticated RecipeRepository and sets the visibility of the list, the empty
 * text and the buttons from the result. A RecipeNoteEvent makes the host fragment invalidate the
 * whole category, and onDestroy undoes the subscriptions and registrations made during inflation.
 */
package com.landevo.app.model.recipe;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.ViewHolderBinders;
import com.landevo.app.api.graphql.repository.GraphQlRepository;
import com.landevo.app.api.graphql.repository.RecipeRepository;
import com.landevo.app.burger.analytics.RecipeAnalytics;
import com.landevo.app.burger.recipe.RecipeNoteBuilderActivity;
import com.landevo.app.burger.recipe.RecipePrivateNotesExpansionFragment;
import com.landevo.app.burger.supers.BaseActivity;
import com.landevo.app.burger.supers.DetailsFragment;
import com.landevo.app.burger.supers.ExpandedListFragment;
import com.landevo.app.model.dto.enumeration.PrivacyDTO;
import com.landevo.app.model.dto.recipe.NoteDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.event.RecipeNoteEvent;
import com.landevo.app.model.response.RecipeNotesResponse;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class DetailPrivateNotesCategory extends DetailsCategory<RecipeDTO> implements View.OnClickListener, UserStore.OnUserStatusChangedListener {
    public static final int VIEW_TYPE = 5503;

    private Context mContext;
    /**
     * Holds at most one note, since loadData clears it and then adds only the first featured note.
     */
    private BaseRecyclerViewAdapter<NoteDTO> mAdapter;

    private TextView mNotesEmptyView;
    private RecyclerView mNotesList;
    private Button mNotesSeeAll;
    private Button mNotesAdd;
    /**
     * Subscription of the current load. It is disposed before a new load starts and in onDestroy,
     * so an earlier request cannot still update the views.
     */
    private Disposable mNotesDisposable;

    public DetailPrivateNotesCategory(@NonNull DetailsFragment<RecipeDTO> hostFragment) {
        super(hostFragment, R.string.recipe_details_my_notes);
    }

    @Override
    @SuppressWarnings("all")
    public View inflateContentView(@NonNull Context context, @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup hostView) {
        View view = layoutInflater.inflate(R.layout.layout_item_recipe_detail_category_private_notes, hostView, false);

        mContext = context;

        mAdapter = new BaseRecyclerViewAdapter<>(context);
        mAdapter.setOnCreateViewHolderListener((inflater, parent, viewType) ->
                inflater.inflate(R.layout.layout_item_personal_note, parent, false));
        mAdapter.addOnBindViewHolderListener((holder, dto, position, viewType) ->
                ViewHolderBinders.onBindPersonalNoteDTOViewHolder(holder, dto, false));
        // Tapping the shown note opens the note editor for that note as a private note. The result
        // returns to the host fragment with request code 9842, the same code the add button uses.
        mAdapter.addOnItemClickListener((holder, item, position, viewType) -> {
            Intent intent = RecipeNoteBuilderActivity.createIntent(
                    mContext, getParameter(), item, PrivacyDTO.PRIVATE_);

            getHostFragment().startActivityForResult(intent, 9842);
        });

        mNotesList = view.findViewById(R.id.my_notes_list);
        mNotesList.setLayoutManager(new LinearLayoutManager(context));
        mNotesList.setItemAnimator(null);
        mNotesList.setHasFixedSize(true);
        mNotesList.setAdapter(mAdapter);
        mNotesList.setRecycledViewPool(null);
        mNotesList.setItemViewCacheSize(0);

        mNotesEmptyView = view.findViewById(R.id.my_notes_empty);

        mNotesSeeAll = view.findViewById(R.id.my_notes_see_all);
        mNotesAdd = view.findViewById(R.id.my_notes_add);

        mNotesSeeAll.setOnClickListener(this);
        mNotesAdd.setOnClickListener(this);

        // Register note events
        EventBus eventBus = EventBus.getDefault();

        // EventBus throws if an object registers twice, so this check lets inflateContentView run
        // again on the same instance.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // Register user events
        Store.getInstance(mContext, UserStore.class).addOnUserStatusChangedListener(this);

        // loadData needs the views and the adapter set up above, because it starts by clearing the
        // adapter and hiding the views.
        loadData();

        return view;
    }

    @Override
    public void onDestroy() {
        if (mNotesDisposable != null) {
            mNotesDisposable.dispose();
        }

        // Unsubscribe user events
        Store.getInstance(mContext, UserStore.class).removeOnUserStatusChangedListener(this);

        // Unsubscribe note events
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

    @Subscribe
    public void onNoteEventReceived(RecipeNoteEvent event) {
        Timber.d("Received a note event in %s and action %s", getClass().getSimpleName(), event.getAction());

        // Refresh the whole category whenever a note changes
        getHostFragment().invalidateCategory(this);
    }

    private void loadData() {
        // Cancelling the earlier request keeps two loads from both adding a note.
        if (mNotesDisposable != null) {
            mNotesDisposable.dispose();
        }

        mAdapter.clear();

        // Everything starts hidden, and only a response in onNext makes parts visible again. A
        // signed-out user or a failed request therefore leaves the section empty.
        mNotesSeeAll.setVisibility(View.GONE);
        mNotesAdd.setVisibility(View.GONE);

        mNotesList.setVisibility(View.GONE);
        mNotesEmptyView.setVisibility(View.GONE);

        // Private notes are only loaded for signed-in users
        Store.getInstance(mContext, UserStore.class).isSignedIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(signedIn -> {
                    // Signed-in users get an authenticated repository. Other users get false,
                    // which passes through unchanged and is ignored by onNext because it is not an
                    // Optional.
                    if (signedIn) {
                        return Observable.just(GraphQlRepository.createAuthenticated(
                                mContext, RecipeRepository.class));
                    } else {
                        return Observable.just(false);
                    }
                })
                .flatMap(result -> {
                    // The type of the emitted value decides whether a network request is made.
                    if (result instanceof RecipeRepository) {
                        return ((RecipeRepository)result).listRecipeFeaturedPrivateNotes(getParameter());
                    } else {
                        return Observable.just(result);
                    }
                })
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mNotesDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // Only Optional results, which come from the repository, update the
                            // views.
                            if(o instanceof Optional) {
                                // Show the first featured note, or the empty view if there is none
                                NoteDTO featuredNote = ((Optional<RecipeNotesResponse>) o)
                                        .map(RecipeNotesResponse::getNotes)
                                        .filter(list -> list.size() > 0)
                                        .map(list -> list.get(0))
                                        .orElse(null);

                                // With a response the add button is always shown, the list and
                                // see-all show only when there is a note, and the empty text shows
                                // only when there is none. Example: a response with an empty notes
                                // list shows the add button and the empty text.
                                mNotesAdd.setVisibility(View.VISIBLE);
                                mNotesList.setVisibility(featuredNote == null ? View.GONE : View.VISIBLE);
                                mNotesSeeAll.setVisibility(featuredNote == null ? View.GONE : View.VISIBLE);
                                mNotesEmptyView.setVisibility(featuredNote != null ? View.GONE : View.VISIBLE);

                                if (featuredNote != null) {
                                    mAdapter.addItem(featuredNote);
                                }
                            }
                        } catch (Exception e) {
                            // An exception while reading the response or updating the views is
                            // printed, and the views stay as they were at that point.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the section keeps the hidden state set at the
                        // start of loadData.
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Only the add and see-all buttons use this listener, so any other id is handled as
        // see-all.
        if (view.getId() == R.id.my_notes_add) {
            // A null note opens the editor for a new private note.
            Intent intent = RecipeNoteBuilderActivity.createIntent(
                    view.getContext(), getParameter(), null, PrivacyDTO.PRIVATE_);

            getHostFragment().startActivityForResult(intent, 9842);
        } else {
            RecipeAnalytics.trackPersonalNotesView();

            RecipePrivateNotesExpansionFragment privateNoteFragment =
                    ExpandedListFragment.newInstance(RecipePrivateNotesExpansionFragment.class, getParameter());

            // Nothing opens when newInstance returns null.
            if (privateNoteFragment != null) {
                ((BaseActivity) getHostFragment().requireActivity()).startFragment(privateNoteFragment);
            }
        }
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    // UserStore.OnUserStatusChangedListener
    @Override
    public void onUserStatusChanged(boolean isLoggedIn) {
    }
}
