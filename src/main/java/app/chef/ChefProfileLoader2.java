/*
 * Coroutine body that starts loading a chef's profile by slug. invokeSuspend subscribes to
 * AuthorProfiles.findAuthorProfileById and returns at once. Results go to ChefProfileLoader, which
 * gets the launching scope and the view model, and failures go to ChefProfileErrorHandler. create
 * builds a fresh copy that holds the received scope in L$0, and invoke runs that copy.
 */
package app.chef;

import app.chef.model.ChefUiState;

import app.cms.AuthorProfiles;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class ChefProfileLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back before building
     * ChefProfileLoader.
     */
    public Object L$0;
    public final ChefViewModel this$0;
    public final String $slug;

    public ChefProfileLoader2(ChefViewModel chefViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chefViewModel;
        this.$slug = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChefProfileLoader2 chefProfileLoader2 = new ChefProfileLoader2(this.this$0, this.$slug, continuation);
        chefProfileLoader2.L$0 = obj;
        return chefProfileLoader2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChefProfileLoader2 chefProfileLoader2 = (ChefProfileLoader2) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is discarded. invoke can return Unit directly because
        // invokeSuspend returns Unit on every path.
        chefProfileLoader2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChefViewModel viewModel = this.this$0;
        CoroutineScope scope = (CoroutineScope) this.L$0;
        W7.e_2.P(obj);
        try {
            String slug = this.$slug;
            io.reactivex.Observable profile = AuthorProfiles.findAuthorProfileById(slug);
            ChefProfileLoader onProfile = new ChefProfileLoader(scope, viewModel);
            FunctionAdapter profileConsumer = new FunctionAdapter(0, onProfile);
            ChefProfileErrorHandler onError = new ChefProfileErrorHandler(viewModel);
            profile.subscribe(profileConsumer, new FunctionAdapter(1, onError));
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the chain land here; errors the
            // Observable delivers later go to the wrapped ChefProfileErrorHandler. The flow's
            // current value is copied with isLoading false and the load error set, and every other
            // field is kept.
            Timber.a.f(e, "Error loading chef profile");
            kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.getUiState();
            ChefUiState state = (ChefUiState) uiState.getValue();
            uiState.setValue(state.copy(false, state.getChef(), state.getContent(), state.getContentTitle(), state.getChefBio(), "Failed to load chef profile", state.isFollowing(),
                    state.isFollowInProgress(), state.getPageTitle(), state.isRefreshing()));
        }
        return Unit.INSTANCE;
    }
}
