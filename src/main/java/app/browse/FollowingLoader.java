package app.browse;

import async.CoroutineScope;

import flows.MutableStateFlow;

import com.landevo.app.compose.components.VerticalListData;
import com.landevo.app.network.graphql.model.User;
import com.landevo.app.network.graphql.model.recipe.RecipeAuthor;
import com.landevo.app.util.Preferences;

import app.coroutines.Continuation;

import app.runtime2.Unit;

import lists.CollectionUtils;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import results.ResultKt;

import functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

/**
 * Coroutine body that fills the see-all state with the authors the stored user follows.
 */
public final class FollowingLoader extends SuspendLambda implements Function2 {
    public final SeeAllViewModel owner;

    public FollowingLoader(SeeAllViewModel seeAllViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = seeAllViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FollowingLoader(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowingLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.UNIT);
    }

    /**
     * There is no suspension point, so this never returns COROUTINE_SUSPENDED and runs to the end
     * in one call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        SeeAllUiState value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SeeAllViewModel seeAllViewModel = this.owner;
        MutableStateFlow stateFlow = seeAllViewModel.uiState;
        // Each compareAndSet loop retries until its update lands, so a concurrent state change is
        // never overwritten.
        do {
            value = (SeeAllUiState) stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, SeeAllUiState.copy$default(value, true, false, null, null, null, false, null, null, false, 446)));
        try {
            // Any exception from here on, including a missing user, ends in the failure state.
            User user = Preferences.INSTANCE.getUser();
            Iterable authorsFollowing = user.getAuthorsFollowing();
            // The list is presized from the followed authors to avoid growing it.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(authorsFollowing, 10));
            Iterator it = authorsFollowing.iterator();
            while (it.hasNext()) {
                RecipeAuthor recipeAuthor = (RecipeAuthor) it.next();
                arrayList.add(new VerticalListData(recipeAuthor.getId(), recipeAuthor.getName(), recipeAuthor.getTitle(), null, recipeAuthor.getAvatarUrl(), null, false, 0.0f, "RecipeAuthor", null, false, false, null, 7912));
            }
            while (true) {
                MutableStateFlow stateFlow2 = seeAllViewModel.uiState;
                Object value2 = stateFlow2.getValue();
                SeeAllUiState seeAllUiState = (SeeAllUiState) value2;
                // The count comes from a second read of the followed authors, not from arrayList.
                if (stateFlow2.compareAndSet(value2, SeeAllUiState.copy$default(seeAllUiState, false, false, "Following", arrayList, new Integer(user.getAuthorsFollowing().size()), false, null, null, false, 450))) {
                    break;
                }
            }
        } catch (Exception e) {
            // The error is logged, then a fixed message is published.
            Timber.a.e(e);
            while (true) {
                MutableStateFlow stateFlow3 = seeAllViewModel.uiState;
                value = (SeeAllUiState) stateFlow3.getValue();
                if (stateFlow3.compareAndSet(value, SeeAllUiState.copy$default(value, false, false, null, null, null, false, "Failed to load following", null, false, 446))) {
                    break;
                }
            }
        }
        return Unit.UNIT;
    }
}
