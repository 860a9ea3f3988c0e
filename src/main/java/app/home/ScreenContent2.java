/*
 * Holds seven untyped slots and a branch number. On invoke it casts the slots back to the types
 * its constructor stored and passes them to one screen: a navigation host started at "home", the
 * sign-up screen, settings, profile, or network selection. Each constructor fixes caseId, so the
 * slot types and the branch come from the same constructor. Only branch 0 reads the changed flags
 * to decide on skipping and caches its lambda in the composer. The others call their screen
 * directly with a fixed flag value, and every branch returns A_2.a.
 */
package app.home;

import K3.E_2;

import android.content.Context;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

/**
 * Composable content lambdas for several screens; {@link #caseId} selects which one runs.
 * Case 4 (the search filter panel) is taken out: nothing constructs it, and it needs app classes that exist
 * nowhere (GrillActions.FilterPanel, FilterSelectionAction, SearchViewModelAction, SearchUiStateLoaded,
 * SearchViewModel.toggleCategoryExpansion).
 */
public final class ScreenContent2 implements wd.e_2 {

    /**
     * What this slot holds depends on caseId: navController in branch 0, and the first action in
     * branches 1 to 3 and 5.
     */
    public final Object primary;

    public final Object expanded;

    public final Object secondary;

    public final Object tertiary;

    /**
     * Holds a Context only in branch 0; branches 1 and 5 keep a modifier here, branch 2 an action,
     * and branch 3 the ProfileViewModel.
     */
    public final Object context;

    public final Object leading;

    /**
     * Holds the view model in branches 1, 2 and 5, and the second callback in branches 0 and 3.
     */
    public final Object trailing;
    /**
     * Set only by the constructors, to 0, 1, 2, 3 or 5; the value 5 is handled by the default
     * branch.
     */
    public final int caseId;

    /**
     * Selects branch 1 and keeps the modifier in the context slot.
     */
    public ScreenContent2(wd.a_2 primary, wd.a_2 expanded, wd.c_2 leading, wd.a_2 secondary, wd.a_2 tertiary, t0.o_2 modifier, app.auth.SignUpViewModel signUpViewModel, int i) {
        this.caseId = 1;
        this.primary = primary;
        this.expanded = expanded;
        this.leading = leading;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.context = modifier;
        this.trailing = signUpViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                int changed = (Integer) changedArg;
                r_2 composerImpl = (r_2) composer;
                // Runs the body unless the composer allows skipping it
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    E_2 navController = (E_2) this.primary;
                    Z screenState = (Z) this.expanded;
                    com.landevo.app.burger.supers.BaseActivity baseActivity = (com.landevo.app.burger.supers.BaseActivity) this.secondary;
                    ContentViewModel contentViewModel = (ContentViewModel) this.tertiary;
                    Context context = (Context) this.context;
                    wd.c_2 firstCallback = (wd.c_2) this.leading;
                    wd.c_2 secondCallback = (wd.c_2) this.trailing;
                    // Seven change checks are joined with | so each one runs on every pass; any
                    // true result forces a new NavScreenLambda, and otherwise the stored one is
                    // reused.
                    boolean inputsChanged = composerImpl.f(screenState) | composerImpl.h(navController) | composerImpl.h(baseActivity) | composerImpl.h(contentViewModel) | composerImpl.h(context) | composerImpl.f(firstCallback) | composerImpl.f(secondCallback);
                    Object graphBuilder = composerImpl.P();
                    if (inputsChanged || graphBuilder == l.a) {
                        // The argument order differs from the slot order: the view model, stored
                        // in tertiary, comes first.
                        graphBuilder = new NavScreenLambda(contentViewModel, navController, context, screenState, baseActivity, firstCallback, secondCallback);
                        composerImpl.m0(graphBuilder);
                    }
                    // "home" is the start route given to NavHost, and the cached lambda goes in as
                    // its lambda argument.
                    androidx.navigation.compose.NavHostKt.NavHost(navController, "home", B0_2.c, null, null, null, null, null, null, (kotlin.jvm.functions.Function1) graphBuilder, composer, 384, 1016);
                } else {
                    // On a skipped pass, V() runs in place of the body and no lambda is built.
                    composerImpl.V();
                }
                return app.runtime2.A_2.a;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                // changedArg is ignored here, and a fixed flag value from t_2.L is used instead.
                int changedFlags = t_2.L(1);
                wd.a_2 firstAction = (wd.a_2) this.primary;
                wd.a_2 secondAction = (wd.a_2) this.expanded;
                wd.c_2 callback = (wd.c_2) this.leading;
                wd.a_2 thirdAction = (wd.a_2) this.secondary;
                wd.a_2 fourthAction = (wd.a_2) this.tertiary;
                t0.o_2 modifier = (t0.o_2) this.context;
                app.auth.SignUpViewModel signUpViewModel = (app.auth.SignUpViewModel) this.trailing;
                app.auth.screens.AuthScreensKt.SignUpScreen((kotlin.jvm.functions.Function0) firstAction, (kotlin.jvm.functions.Function0) secondAction, (kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function0) thirdAction, (kotlin.jvm.functions.Function0) fourthAction, modifier, signUpViewModel, composer, changedFlags, 0);
                return app.runtime2.A_2.a;
            }
            case 2: {
                m_2 composer = (m_2) composerArg;
                // This branch passes L(3073), where the other direct branches pass L(1).
                int changedFlags = t_2.L(3073);
                wd.a_2 firstAction = (wd.a_2) this.primary;
                wd.a_2 secondAction = (wd.a_2) this.expanded;
                wd.a_2 thirdAction = (wd.a_2) this.secondary;
                wd.a_2 fourthAction = (wd.a_2) this.tertiary;
                wd.a_2 fifthAction = (wd.a_2) this.context;
                wd.a_2 sixthAction = (wd.a_2) this.leading;
                profile.SettingsViewModel settingsViewModel = (profile.SettingsViewModel) this.trailing;
                // All six actions are passed without a cast, in slot order from primary through
                // leading.
                app.account.AccountScreenKt.SettingsScreen(firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, settingsViewModel, composer, changedFlags);
                return app.runtime2.A_2.a;
            }
            case 3: {
                m_2 composer = (m_2) composerArg;
                int changedFlags = t_2.L(1);
                wd.c_2 firstCallback = (wd.c_2) this.leading;
                wd.a_2 firstAction = (wd.a_2) this.primary;
                wd.a_2 secondAction = (wd.a_2) this.expanded;
                wd.a_2 thirdAction = (wd.a_2) this.secondary;
                wd.a_2 fourthAction = (wd.a_2) this.tertiary;
                wd.c_2 secondCallback = (wd.c_2) this.trailing;
                // The view model comes from the context slot, where its constructor stored it.
                profile.ProfileViewModel profileViewModel = (profile.ProfileViewModel) this.context;
                app.account.AccountScreenKt.ProfileScreen(firstCallback, firstAction, secondAction, thirdAction, fourthAction, secondCallback, profileViewModel, composer, changedFlags);
                return app.runtime2.A_2.a;
            }
            // Serves caseId 5, which the pairing constructor sets.
            default: {
                m_2 composer = (m_2) composerArg;
                int changedFlags = t_2.L(1);
                wd.c_2 callback = (wd.c_2) this.leading;
                wd.a_2 firstAction = (wd.a_2) this.primary;
                wd.a_2 secondAction = (wd.a_2) this.expanded;
                wd.a_2 thirdAction = (wd.a_2) this.secondary;
                wd.a_2 fourthAction = (wd.a_2) this.tertiary;
                t0.o_2 modifier = (t0.o_2) this.context;
                app.grill.pairing.PairingViewModel pairingViewModel = (app.grill.pairing.PairingViewModel) this.trailing;
                app.pairing4.PairingScreensKt.NetworkSelectionScreen((kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function0) firstAction, (kotlin.jvm.functions.Function0) secondAction, (kotlin.jvm.functions.Function0) thirdAction, (kotlin.jvm.functions.Function0) fourthAction, modifier, pairingViewModel, composer, changedFlags, 0);
                return app.runtime2.A_2.a;
            }
        }
    }

    /**
     * Selects branch 2; every slot except trailing holds an action.
     */
    public ScreenContent2(wd.a_2 primary, wd.a_2 expanded, wd.a_2 secondary, wd.a_2 tertiary, wd.a_2 context, wd.a_2 leading, profile.SettingsViewModel settingsViewModel, int i) {
        this.caseId = 2;
        this.primary = primary;
        this.expanded = expanded;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.context = context;
        this.leading = leading;
        this.trailing = settingsViewModel;
    }

    /**
     * Selects branch 3; the two callbacks go to leading and trailing, which leaves context free
     * for the view model.
     */
    public ScreenContent2(wd.c_2 leading, wd.a_2 primary, wd.a_2 expanded, wd.a_2 secondary, wd.a_2 tertiary, wd.c_2 trailing, profile.ProfileViewModel profileViewModel, int i) {
        this.caseId = 3;
        this.leading = leading;
        this.primary = primary;
        this.expanded = expanded;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.trailing = trailing;
        this.context = profileViewModel;
    }

    /**
     * Selects branch 0. It is the only constructor without a trailing int, and the only one that
     * stores navController, a Context and the activity.
     */
    public ScreenContent2(ContentViewModel contentViewModel, E_2 navController, Context context, Z screenState, com.landevo.app.burger.supers.BaseActivity baseActivity, wd.c_2 firstCallback, wd.c_2 secondCallback) {
        this.caseId = 0;
        this.primary = navController;
        this.expanded = screenState;
        this.secondary = baseActivity;
        this.tertiary = contentViewModel;
        this.context = context;
        this.leading = firstCallback;
        this.trailing = secondCallback;
    }

    /**
     * Selects 5 rather than 4, so invoke routes this instance through the default branch.
     */
    public ScreenContent2(wd.c_2 leading, wd.a_2 primary, wd.a_2 expanded, wd.a_2 secondary, wd.a_2 tertiary, t0.o_2 modifier, app.grill.pairing.PairingViewModel pairingViewModel, int i) {
        this.caseId = 5;
        this.leading = leading;
        this.primary = primary;
        this.expanded = expanded;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.context = modifier;
        this.trailing = pairingViewModel;
    }
}
