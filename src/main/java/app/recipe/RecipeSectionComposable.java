/*
 * Composable lambda that receives a searching flag, the composer and change flags, and shows
 * either search content or the landing screen's recipe results. While searching, it reads the
 * SearchUiState from contentState and passes two remembered RecipeStateUpdater actions, of kinds 1
 * and 2, to SearchContent. Otherwise it calls searchResults with the captured callbacks and a
 * remembered RecipeStateUpdater of kind 3. All other callbacks come from the caller; only the
 * updaters are created here.
 */
package app.recipe;

import T0.I0_2;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.search2.LearnStore;
import app.search2.SearchUiState;

import com.landevo.app.network.graphql.model.recipe.Recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RecipeSectionComposable implements Function3 {
    public final y0.v_2 theme;
    public final I0_2 strings;
    public final RecipeLandingViewModel viewModel;
    public final Function1 onSave;
    /**
     * Read anew on each searching composition to get the current SearchUiState.
     */
    public final Z contentState;
    public final D.A_2 navigator;
    public final LearnStore recipesHelper;
    /**
     * The landing state; its shouldClearSearchOnEntry value is passed to SearchContent as the
     * third argument.
     */
    public final RecipesLandingUiState params;
    public final Function1 onViewAll;
    public final Function1 onOpen;
    public final Function0 onRetry;
    public final Function1 onShare;

    public RecipeSectionComposable(LearnStore recipesHelper, RecipesLandingUiState params, D.A_2 navigator, y0.v_2 theme, I0_2 strings, RecipeLandingViewModel viewModel, Function1 onViewAll, Function1 onOpen, Function0 onRetry, Function1 onSave, Function1 onShare,
            Z contentState) {
        this.recipesHelper = recipesHelper;
        this.params = params;
        this.navigator = navigator;
        this.theme = theme;
        this.strings = strings;
        this.viewModel = viewModel;
        this.onViewAll = onViewAll;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
        this.onSave = onSave;
        this.onShare = onShare;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object searchingArg, Object composerArg, Object changedArg) {
        boolean searching = (Boolean) searchingArg;
        m_2 composer = (m_2) composerArg;
        int changed = (Integer) changedArg;
        // When bits 0x6 of changed are clear, 4 or 2 is added, depending on what
        // composerImpl.g(searching) returns.
        if ((changed & 0x6) == 0) {
            changed |= (((r_2) composer).g(searching) ? 4 : 2);
        }
        r_2 composerImpl = (r_2) composer;
        // If S returns false, V is called and the method returns without composing either branch.
        if (!composerImpl.S(changed & 0x1, (changed & 0x13) != 0x12)) {
            composerImpl.V();
            return Unit.INSTANCE;
        }
        // A stored slot value equal to l.a is handled like a view-model change: a new updater is
        // built and stored with m0.
        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
        if (searching) {
            composerImpl.b0(-614033238);
            SearchUiState searchState = (SearchUiState) this.contentState.getValue();
            boolean searchEnabled = this.params.getShouldClearSearchOnEntry();
            // Remembered actions are recreated only when the view model changes.
            boolean firstChanged = composerImpl.h(this.viewModel);
            Object firstAction = composerImpl.P();
            if (firstChanged || firstAction == empty) {
                firstAction = new RecipeStateUpdater(this.viewModel, 1);
                composerImpl.m0(firstAction);
            }
            Function0 onFirst = (Function0) firstAction;
            // The second updater repeats the same check on its own and builds kind 2 rather than
            // kind 1.
            boolean secondChanged = composerImpl.h(this.viewModel);
            Object secondAction = composerImpl.P();
            if (secondChanged || secondAction == empty) {
                secondAction = new RecipeStateUpdater(this.viewModel, 2);
                composerImpl.m0(secondAction);
            }
            Function0 onSecond = (Function0) secondAction;
            // onViewAll is reused as SearchContent's last callback; onOpen, onRetry, onSave and
            // onShare are not passed in this branch.
            SearchContentKt.SearchContent(this.recipesHelper, searchState, searchEnabled, this.navigator, this.theme, this.strings, onFirst, onSecond, this.onViewAll, composerImpl, 24576);
            composerImpl.p(false);
        } else {
            composerImpl.b0(-613437666);
            boolean actionChanged = composerImpl.h(this.viewModel);
            Object action = composerImpl.P();
            if (actionChanged || action == empty) {
                action = new RecipeStateUpdater(this.viewModel, 3);
                composerImpl.m0(action);
            }
            Function0 onAction = (Function0) action;
            // Recipe.$stable serves as the flags argument to searchResults, and t0.o_2.b as its
            // modifier.
            int stability = Recipe.$stable;
            // This branch passes params directly, and the kind 3 updater becomes the final Action
            // argument.
            RecipeSearchKtKt.searchResults(this.params, t0.o_2.b, (wd.c_2) this.onViewAll, (wd.c_2) this.onOpen, (functions.Action) this.onRetry, (wd.c_2) this.onSave, (wd.c_2) this.onShare, (functions.Action) onAction, composerImpl, stability);
            composerImpl.p(false);
        }
        return Unit.INSTANCE;
    }
}
