/*
 * Applies one of several state changes to a ProfileViewModel's MutableStateFlow of
 * ProfileTabUiState, chosen by the int passed to the constructor. The value 1 clears the error, 2
 * starts a user profile refresh, and any other value ends refreshing. Each branch reads the
 * current state and writes back a copy in which only the refresh flag and error can differ. The
 * refresh branch skips overlapping requests through the isRefreshing flag, which the default
 * branch sets back to false. It also stores its subscription in the view model's disposables.
 */
package app.account;


import io.reactivex.Observable;

import kotlinx.coroutines.flow.MutableStateFlow;


import io.reactivex.disposables.Disposable;


import Fe.Logger2;


import app.cms.NetworkOnlyCoroutine;
import app.cms.ScreenLambda;
import app.cms.SwitchCallback;

import app.runtime2.Unit;

import androidx.lifecycle.T_2;

import app.util.ConsumerAdapter;
import profile.ProfileResultHandler;
import profile.ProfileTabUiState;
import profile.ProfileViewModel;

import timber.log.Timber;

import functions.Action;

// Case 0 (start loading: sets a flag and launches a profile reload coroutine) is left out: nothing
// constructs it and it needs a class that exists nowhere (ProfileReloadCoroutine).
/**
 * Action of the profile screen; {@code $state} selects which state change it performs
 * on the view model (start loading, clear a flag, refresh the profile, or finish an MQTT refresh).
 */
public final class ProfileRefreshAction implements Action {
    /**
     * Selects the branch in invoke: 1 and 2 have their own cases, and every other value, 0
     * included, runs the default branch.
     */
    public final int $state;
    public final ProfileViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.$state) {
            case 1:
                ProfileViewModel profileViewModel3 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = profileViewModel3.state;
                ProfileTabUiState profileTabUiState2 = (ProfileTabUiState)mutableStateFlow2.getValue();
                // The refresh flag is passed through unchanged and the error is set to null, so a
                // state that is refreshing with an error becomes refreshing with no error.
                mutableStateFlow2.setValue(copy(profileTabUiState2, profileTabUiState2.isRefreshing(), null));
                return Unit.INSTANCE;
            case 2:
                ProfileViewModel profileViewModel4 = this.viewModel;
                MutableStateFlow mutableStateFlow3 = profileViewModel4.state;
                ProfileTabUiState profileTabUiState3 = (ProfileTabUiState)mutableStateFlow3.getValue();
                boolean z2 = profileTabUiState3.isRefreshing();
                // Duplicate guard: while the flag is true a second request only logs and returns,
                // so this branch starts no new network call until something resets the flag.
                if (z2) {
                    Logger2 forest = Timber.a;
                    String str = "Already refreshing, ignoring duplicate refresh request";
                    forest.debug(str);
                    return Unit.INSTANCE;
                }
                ProfileTabUiState state5 = (ProfileTabUiState)mutableStateFlow3.getValue();
                // The flag is set to true before any network work is started, so a repeat call
                // made during the request is caught by the guard above; the existing error is
                // kept.
                mutableStateFlow3.setValue(copy(state5, true, state5.getError()));
                Logger2 forest2 = Timber.a;
                String str3 = "Starting user profile data refresh";
                forest2.debug(str3);
                forest2.tag("getSelf");
                NetworkOnlyCoroutine networkOnlyCoroutine2 = new NetworkOnlyCoroutine(2, null);
                Jc.x_2 single = io.sentry.config.a_2.D(networkOnlyCoroutine2);
                io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
                Jc.x_2 single2 = single.d(ioScheduler);
                io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                int i2 = 1;
                Jc.x_2 single3 = new Wc.c_2(single2, scheduler, i2);
                ScreenLambda screenLambda = new ScreenLambda(0);
                SwitchCallback switchCallback = new SwitchCallback(9, screenLambda);
                Observable observable2 = new Tc.b_2(0, single3, switchCallback).d();
                // The request is subscribed on the io scheduler and its results are observed on
                // the Android main thread, where the handlers below write to the state flow.
                Observable observable3 = observable2.subscribeOn(ioScheduler);
                Observable observable = observable3.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                ProfileResultHandler profileResultHandler = new ProfileResultHandler(profileViewModel4, i2);
                SwitchCallback switchCallback2 = new SwitchCallback(29, profileResultHandler);
                ProfileResultHandler profileResultHandler2 = new ProfileResultHandler(profileViewModel4, 2);
                ConsumerAdapter consumer = new ConsumerAdapter(0, profileResultHandler2);
                // The first handler receives each emitted result and the second receives an error;
                // both are ProfileResultHandler instances bound to this view model, told apart by
                // the numbers 1 and 2.
                Disposable disposable = observable.subscribe(switchCallback2, consumer);
                // Keeping the subscription in the view model's disposables lets it be disposed
                // together with the view model's other subscriptions.
                profileViewModel4.disposables.add(disposable);
                return Unit.INSTANCE;
            default:
                // Reached for any $state other than 1 or 2; it logs the reconnect and clears the
                // refresh flag while keeping the current error.
                Logger2 forest3 = Timber.a;
                String str2 = "MQTT connection refreshed successfully";
                forest3.debug(str2);
                ProfileViewModel profileViewModel5 = this.viewModel;
                MutableStateFlow mutableStateFlow4 = profileViewModel5.state;
                ProfileTabUiState profileTabUiState4 = (ProfileTabUiState)mutableStateFlow4.getValue();
                boolean z3 = false;
                mutableStateFlow4.setValue(copy(profileTabUiState4, z3, profileTabUiState4.getError()));
                return Unit.INSTANCE;
        }
    }

    public ProfileRefreshAction(ProfileViewModel viewModel, int i) {
        this.$state = i;
        this.viewModel = viewModel;
    }

    // The state with the given refresh flag and error; every other field keeps its value.
    private static ProfileTabUiState copy(ProfileTabUiState s, boolean isRefreshing, String error) {
        // Arguments must follow the order of ProfileTabUiState.copy; the refresh flag and error
        // take the eighth and ninth positions, and the other fields are copied from s.
        return s.copy(s.getUser(), s.getSavedRecipeCount(), s.getDalvetro(), s.getFollowers(), s.isLoading(), s.isError(),
                s.isUploadingAvatar(), isRefreshing, error, s.getShouldShowGrillPadding());
    }
}
