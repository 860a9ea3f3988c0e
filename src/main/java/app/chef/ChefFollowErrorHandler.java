/*
 * Error callback for a follow or unfollow request on a chef. It takes the Throwable, hands it to
 * Timber with a message, and publishes a copy of a given ChefUiState that carries a user-facing
 * error into the view model's uiState flow. It returns Unit.
 */
package app.chef;

import app.chef.model.ChefUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ChefFollowErrorHandler implements Function1 {
    // 0 handles a failed unfollow, any other value a failed follow
    public final int kind;
    public final ChefViewModel $viewModel;
    public final ChefUiState $uiState;

    public ChefFollowErrorHandler(ChefViewModel chefViewModel, ChefUiState chefUiState, int kind) {
        this.kind = kind;
        this.$viewModel = chefViewModel;
        this.$uiState = chefUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        switch (kind) {
            case 0:
                {
                    Timber.a.f(th, "Error unfollowing chef");
                    // The copy starts from $uiState, the snapshot given to the constructor, not
                    // from the flow's current value. Anything the flow gained after this handler
                    // was built is replaced by the snapshot's fields.
                    this.$viewModel.getUiState().setValue(copyWithError(this.$uiState, "Failed to unfollow chef"));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Timber.a.f(th, "Error following chef");
                    this.$viewModel.getUiState().setValue(copyWithError(this.$uiState, "Failed to follow chef"));
                    return Unit.INSTANCE;
                }
        }
    }

    // The error is set and the follow-in-progress and refresh flags cleared; every other field keeps its value.
    private static ChefUiState copyWithError(ChefUiState s, String error) {
        return s.copy(s.isLoading(), s.getChef(), s.getContent(), s.getContentTitle(), s.getChefBio(), error,
                s.isFollowing(), false, s.getPageTitle(), false);
    }
}
