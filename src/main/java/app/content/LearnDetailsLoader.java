/*
 * Coroutine body that requests learn details for one id only when none are present or pending. It
 * reads the current LearnDetailsUiState from uiState and calls findLearnDetailsById only when
 * there is no data and no load in progress; otherwise it just logs. invoke runs the body and
 * always returns A_2.a.
 */
package app.content;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;

import app.learn2.LearnDetailsUiState;
import app.learn2.LearnDetailsViewModel;

import app.runtime2.A_2;

import s.E_2;

import timber.log.Timber;

public final class LearnDetailsLoader extends nd.i implements wd.e_2 {
    public final String learnId;
    public final LearnDetailsViewModel repository;
    public final Z uiState;

    public LearnDetailsLoader(String str, LearnDetailsViewModel learnDetailsViewModel, Z z, ld.c_2 continuation) {
        super(2, continuation);
        this.learnId = str;
        this.repository = learnDetailsViewModel;
        this.uiState = z;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new LearnDetailsLoader(this.learnId, this.repository, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LearnDetailsLoader learnDetailsLoader = (LearnDetailsLoader) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        learnDetailsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        Z z = this.uiState;
        // Both conditions are needed. With learnData null but isLoading true, this path does not
        // call findLearnDetailsById again, so a relaunch starts no second request. The skip branch
        // logs its "already exists" message in that case too.
        if (((LearnDetailsUiState) ((e1_2) z).getValue()).getLearnData() == null && !((LearnDetailsUiState) ((e1_2) z).getValue()).isLoading()) {
            Timber.a.a("LearnDetailsScreen: Loading learn details for learnId: ".concat(this.learnId));
            this.repository.findLearnDetailsById(this.learnId);
        } else {
            Timber.a.a(E_2.t("LearnDetailsScreen: Data already exists for learnId: ", this.learnId, ", skipping load"));
        }
        return A_2.a;
    }
}
