package app.home;

import K3.E_2;

import android.content.Context;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.filter.FilterSelectionAction;
import app.filter.GrillActions;
import app.filter.SearchViewModelAction;
import app.search.SearchUiState;
import app.search.SearchUiStateLoaded;
import app.search2.SearchViewModel;

import java.util.Map;

/**
 * Composable content lambdas for several screens; {@link #caseId} selects which one runs.
 */
public final class ScreenContent2 implements wd.e_2 {

    /**
     * The seven fields are shared by all cases and hold different types per caseId; their names do
     * not describe their contents. For example, context holds a t0.o_2 in cases 1 and 5, a
     * ProfileViewModel in case 3 and a Z in case 4. Each branch casts the fields back to what its
     * own constructor stored, so reading them under another caseId throws ClassCastException.
     */
    public final Object primary;

    public final Object expanded;

    public final Object secondary;

    public final Object tertiary;

    public final Object context;

    public final hd.e_2 leading;

    public final Object trailing;
    public final int caseId;

    /**
     * This constructor sets caseId 1, rendering SignUpScreen. The modifier goes to context and the
     * view model to trailing.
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

    /**
     * Dispatches on caseId. Every branch, including the skipped paths, returns A_2.a.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                // changedArg must be an Integer here. For example, 6 gives changed & 1 = 0 and 6 &
                // 3 = 2, so S receives 0 and false.
                int changed = (Integer) changedArg;
                r_2 composerImpl = (r_2) composer;
                // Runs the body unless the composer allows skipping it
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    E_2 navController = (E_2) this.primary;
                    Z screenState = (Z) this.expanded;
                    app.base.BaseActivity baseActivity = (app.base.BaseActivity) this.secondary;
                    ContentViewModel contentViewModel = (ContentViewModel) this.tertiary;
                    Context context = (Context) this.context;
                    wd.c_2 firstCallback = (wd.c_2) this.leading;
                    wd.c_2 secondCallback = (wd.c_2) this.trailing;
                    // All seven checks run because | does not short-circuit. The graph builder is
                    // recreated if any check returns true or the stored value is still l.a.
                    boolean inputsChanged = composerImpl.f(screenState) | composerImpl.h(navController) | composerImpl.h(baseActivity) | composerImpl.h(contentViewModel) | composerImpl.h(context) | composerImpl.f(firstCallback) | composerImpl.f(secondCallback);
                    Object graphBuilder = composerImpl.P();
                    if (inputsChanged || graphBuilder == l.a) {
                        graphBuilder = new NavScreenLambda(contentViewModel, navController, context, screenState, baseActivity, firstCallback, secondCallback);
                        composerImpl.m0(graphBuilder);
                    }
                    C2.i.c(navController, "home", B0_2.c, null, null, null, null, null, (wd.c_2) graphBuilder, composer, 384, 1016);
                } else {
                    composerImpl.V();
                }
                return app.runtime2.A_2.a;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                // changedFlags comes from a fixed constant, not from changedArg, which this branch
                // never reads.
                int changedFlags = t_2.L(1);
                wd.a_2 firstAction = (wd.a_2) this.primary;
                wd.a_2 secondAction = (wd.a_2) this.expanded;
                wd.c_2 callback = (wd.c_2) this.leading;
                wd.a_2 thirdAction = (wd.a_2) this.secondary;
                wd.a_2 fourthAction = (wd.a_2) this.tertiary;
                t0.o_2 modifier = (t0.o_2) this.context;
                app.auth.SignUpViewModel signUpViewModel = (app.auth.SignUpViewModel) this.trailing;
                app.auth.screens.AuthScreensKt.SignUpScreen(firstAction, secondAction, callback, thirdAction, fourthAction, modifier, signUpViewModel, composer, changedFlags);
                return app.runtime2.A_2.a;
            }
            case 2: {
                m_2 composer = (m_2) composerArg;
                int changedFlags = t_2.L(3073);
                wd.a_2 firstAction = (wd.a_2) this.primary;
                wd.a_2 secondAction = (wd.a_2) this.expanded;
                wd.a_2 thirdAction = (wd.a_2) this.secondary;
                wd.a_2 fourthAction = (wd.a_2) this.tertiary;
                wd.a_2 fifthAction = (wd.a_2) this.context;
                wd.a_2 sixthAction = (wd.a_2) this.leading;
                profile.SettingsViewModel settingsViewModel = (profile.SettingsViewModel) this.trailing;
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
                profile.ProfileViewModel profileViewModel = (profile.ProfileViewModel) this.context;
                app.account.AccountScreenKt.ProfileScreen(firstCallback, firstAction, secondAction, thirdAction, fourthAction, secondCallback, profileViewModel, composer, changedFlags);
                return app.runtime2.A_2.a;
            }
            case 4: {
                m_2 composer = (m_2) composerArg;
                int changed = (Integer) changedArg;
                r_2 composerImpl = (r_2) composer;
                // Runs the body unless the composer allows skipping it
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    // A state that is not SearchUiStateLoaded renders no filter panel, but the
                    // enclosing calls still run.
                    SearchUiState searchUiState = (SearchUiState) ((Z) this.context).getValue();
                    SearchUiStateLoaded searchUiStateLoaded = searchUiState instanceof SearchUiStateLoaded ? (SearchUiStateLoaded) searchUiState : null;
                    if (searchUiStateLoaded != null) {
                        composerImpl.b0(-787427186);
                        Z selectionState = (Z) this.expanded;
                        Map map = (Map) selectionState.getValue();
                        // trailing holds an e1_2 here; its value is read as a Number and narrowed
                        // with intValue.
                        int count = ((Number) ((e1_2) this.trailing).getValue()).intValue();
                        SearchViewModel searchViewModel = (SearchViewModel) this.primary;
                        androidx.compose.runtime.e_2 empty = l.a;
                        boolean viewModelChanged = composerImpl.h(searchViewModel);
                        Object toggleCategory = composerImpl.P();
                        if (viewModelChanged || toggleCategory == empty) {
                            // The name and JVM descriptor strings describe
                            // SearchViewModel.toggleCategoryExpansion taking one String and
                            // returning void. Update them if that method is renamed or its
                            // parameters change.
                            toggleCategory = new app.compose.ActionDispatcher(1, searchViewModel, SearchViewModel.class, "toggleCategoryExpansion", "toggleCategoryExpansion(Ljava/lang/String;)V", 0, 23);
                            composerImpl.m0(toggleCategory);
                        }
                        wd.c_2 categoryToggle = (wd.c_2) toggleCategory;
                        boolean filterViewModelChanged = composerImpl.h(searchViewModel);
                        Object toggleFilter = composerImpl.P();
                        if (filterViewModelChanged || toggleFilter == empty) {
                            // This descriptor names toggleFilterOption with two String parameters.
                            // It must stay in step with the SearchViewModel method.
                            toggleFilter = new app.reflect.FunctionReference2(2, searchViewModel, SearchViewModel.class, "toggleFilterOption", "toggleFilterOption(Ljava/lang/String;Ljava/lang/String;)V", 0, 2);
                            composerImpl.m0(toggleFilter);
                        }
                        wd.e_2 filterToggle = (wd.e_2) toggleFilter;
                        wd.c_2 selectionCallback = (wd.c_2) this.leading;
                        wd.a_2 dismissAction = (wd.a_2) this.secondary;
                        // dismissAction is an input to both the selection action and the reset
                        // action, so a changed dismissAction rebuilds both.
                        boolean selectionChanged = composerImpl.f(selectionCallback) | composerImpl.f(selectionState) | composerImpl.f(dismissAction);
                        Object selectionAction = composerImpl.P();
                        if (selectionChanged || selectionAction == empty) {
                            selectionAction = new FilterSelectionAction(selectionCallback, dismissAction, selectionState, 0);
                            composerImpl.m0(selectionAction);
                        }
                        wd.a_2 firstAction = (wd.a_2) selectionAction;
                        wd.a_2 resetAction = (wd.a_2) this.tertiary;
                        boolean resetChanged = composerImpl.h(searchViewModel) | composerImpl.f(resetAction) | composerImpl.f(dismissAction);
                        Object viewModelAction = composerImpl.P();
                        if (resetChanged || viewModelAction == empty) {
                            viewModelAction = new SearchViewModelAction(searchViewModel, resetAction, dismissAction, 0);
                            composerImpl.m0(viewModelAction);
                        }
                        GrillActions.FilterPanel(searchUiStateLoaded.content, map, count, categoryToggle, filterToggle, firstAction, (wd.a_2) viewModelAction, composerImpl, 0);
                    } else {
                        // Each branch calls b0 with its own key before the single p(false) below.
                        // A new branch needs the same shape.
                        composerImpl.b0(-790771776);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return app.runtime2.A_2.a;
            }
            // Reached for caseId 5, the only value the constructors set beyond 4.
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
                app.pairing4.PairingScreensKt.NetworkSelectionScreen(callback, firstAction, secondAction, thirdAction, fourthAction, modifier, pairingViewModel, composer, changedFlags);
                return app.runtime2.A_2.a;
            }
        }
    }

    /**
     * This constructor sets caseId 2, rendering SettingsScreen. All six actions fill the first six
     * fields in order, and the view model goes to trailing.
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
     * This constructor sets caseId 3. The profile view model is stored in context, not trailing,
     * which case 3 relies on when it casts.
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
     * This constructor sets caseId 4. uiState goes to context and countState to trailing, which
     * case 4 reads as Z and e1_2.
     */
    public ScreenContent2(SearchViewModel searchViewModel, wd.c_2 leading, Z expanded, wd.a_2 secondary, wd.a_2 tertiary, Z uiState, e1_2 countState) {
        this.caseId = 4;
        this.primary = searchViewModel;
        this.leading = leading;
        this.expanded = expanded;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.context = uiState;
        this.trailing = countState;
    }

    /**
     * This constructor sets caseId 0. navController lands in primary and contentViewModel in
     * tertiary, which is where case 0 reads them back.
     */
    public ScreenContent2(ContentViewModel contentViewModel, E_2 navController, Context context, Z screenState, app.base.BaseActivity baseActivity, wd.c_2 firstCallback, wd.c_2 secondCallback) {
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
     * This constructor sets caseId 5, rendering NetworkSelectionScreen. The modifier goes to
     * context and the pairing view model to trailing.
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
