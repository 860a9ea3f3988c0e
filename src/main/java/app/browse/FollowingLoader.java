package app.browse;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.landevo.app.compose.components.VerticalListData;
import com.landevo.app.network.graphql.model.User;
import com.landevo.app.network.graphql.model.recipe.RecipeAuthor;
import com.landevo.app.util.Preferences;

import ld.c_2;

import app.runtime2.Unit;

import kotlin.collections.CollectionsKt;

import md.a_2;

import wd.e_2;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

/**
 * Coroutine body that fills the see-all state with the authors the stored user follows.
 */
public final class FollowingLoader extends nd.i implements e_2 {
    public final SeeAllViewModel owner;

    public FollowingLoader(SeeAllViewModel seeAllViewModel, c_2 continuation) {
        super(2, continuation);
        this.owner = seeAllViewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new FollowingLoader(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowingLoader) create((CoroutineScope) obj, (c_2) obj2)).invokeSuspend(Unit.UNIT);
    }

    /**
     * There is no suspension point, so this never returns COROUTINE_SUSPENDED and runs to the end
     * in one call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        SeeAllUiState value;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        SeeAllViewModel seeAllViewModel = this.owner;
        MutableStateFlow stateFlow = seeAllViewModel.getUiState();
        // Each compareAndSet loop retries until its update lands, so a concurrent state change is
        // never overwritten.
        do {
            value = (SeeAllUiState) stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, copy(value, true, value.getTitle(), value.getItems(), value.getTotalCount(), value.getHasNextPage(), null)));
        try {
            // Any exception from here on, including a missing user, ends in the failure state.
            User user = Preferences.INSTANCE.getUser();
            Iterable authorsFollowing = user.getAuthorsFollowing();
            // The list is presized from the followed authors to avoid growing it.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(authorsFollowing, 10));
            Iterator it = authorsFollowing.iterator();
            while (it.hasNext()) {
                RecipeAuthor recipeAuthor = (RecipeAuthor) it.next();
                arrayList.add(new VerticalListData(recipeAuthor.getId(), recipeAuthor.getName(), recipeAuthor.getTitle(), "", recipeAuthor.getAvatarUrl(), "", false, 4f / 3f, "RecipeAuthor", "", false, false, null));
            }
            while (true) {
                MutableStateFlow stateFlow2 = seeAllViewModel.getUiState();
                Object value2 = stateFlow2.getValue();
                SeeAllUiState seeAllUiState = (SeeAllUiState) value2;
                // The count comes from a second read of the followed authors, not from arrayList.
                if (stateFlow2.compareAndSet(value2, copy(seeAllUiState, false, "Following", arrayList, Integer.valueOf(user.getAuthorsFollowing().size()), false, seeAllUiState.getError()))) {
                    break;
                }
            }
        } catch (Exception e) {
            // The error is logged, then a fixed message is published.
            Timber.a.e(e);
            while (true) {
                MutableStateFlow stateFlow3 = seeAllViewModel.getUiState();
                value = (SeeAllUiState) stateFlow3.getValue();
                if (stateFlow3.compareAndSet(value, copy(value, false, value.getTitle(), value.getItems(), value.getTotalCount(), value.getHasNextPage(), "Failed to load following"))) {
                    break;
                }
            }
        }
        return Unit.UNIT;
    }

    // A copy with the given loading flag, title, items, count, next-page flag and error; the
    // load-more flag, cursor and padding flag keep their values.
    private static SeeAllUiState copy(SeeAllUiState s, boolean isLoading, String title, java.util.List items, Integer totalCount, boolean hasNextPage, String error) {
        return s.copy(isLoading, s.isLoadingMore(), title, items, totalCount, hasNextPage, error, s.getEndCursor(), s.getShouldShowGrillPlayerPadding());
    }
}
