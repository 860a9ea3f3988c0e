package app.landing;

import app.async.TaskScope;
import app.callbacks.ViewModelCallback;
import app.cards.InfoCards;
import app.compose.lambda.ComposableFunction;
import app.compose.lambda.ComposableLambdaFactory;
import app.compose.material.SurfaceKt;
import app.compose.node.ComposeUiNode;
import app.compose.node.NodeFactory;
import app.compose.node.NodeInitializer;
import app.compose.node.NodeSetter;
import app.compose.node.NodeSetters;
import app.content.ContentScreens;
import app.contentstate.ContentState;
import app.dashboard.DashboardActions;
import app.dashboard.DashboardComposables;
import app.discover.DiscoverUiState;
import app.discover.DiscoverViewModel;
import app.discover.RecipeSource;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.graphics.Shapes;
import app.grilldata.GrillConfig;
import app.grilldata.GrillInfo;
import app.helpers.LayoutHelpers;
import app.layout.MeasurePolicy;
import app.layout.PositionModifiers;
import app.lists.LazyLists;
import app.markdown.AppColors;
import app.markdown.AppDimens;
import app.markdown.TypographyStyles;
import app.navhost.NavHosts;
import app.navigation.NavController;
import app.nodes.NodeHelpers;
import app.options.OptionComposables;
import app.overlay.OverlayContent;
import app.pairing3.PairingScreens;
import app.pairing3.SelectionLists;
import app.prompts.PromptComposables;
import app.recipe.RecipeLandingViewModel;
import app.recipe.RecipeNavLambda;
import app.recipe.ui.RecipeComposables;
import app.recipedetail.RecipeDetailState;
import app.resources.StringResources;
import app.review.ReviewState;
import app.runtime2.Unit;
import app.screens.NavScreens;
import app.settings.SettingsActions;
import app.settingsui.SettingsCallback;
import app.ui.StateSetter;
import app.ui.modifier.Alignments;
import app.ui.modifier.HorizontalAlignment;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierMaterializer;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.j0_2;

import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.z2_2;
import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.GrillAlerts;
import com.landevo.app.grill.control.dashboard.GrillState;
import com.landevo.app.grill.control.settings.GrillSettingsActivity;
import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.recipe.model.RecipeNotesUiState;
import com.landevo.app.recipe.model.ReviewSortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * One Function2 that holds five captured values and a case number; invoke picks the branch by
 * caseId, and each branch casts the captures to its own types. A capture of the wrong type for its
 * case fails with ClassCastException only when invoke runs, not at construction.
 */
public final class ComposeScreenLambda implements Function2 {
    public final int caseId;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;

    /**
     * Fixes case 12. The fields are filled in the order case 12 reads them, not in parameter
     * order: list to capture1, state to capture2, grill to capture3, actions to capture4, activity
     * to capture5.
     */
    public ComposeScreenLambda(Z state, GrillInfo grill, List list, SettingsActions actions, GrillSettingsActivity activity) {
        caseId = 12;
        capture2 = state;
        capture3 = grill;
        this.capture1 = list;
        capture4 = actions;
        capture5 = activity;
    }

    /**
     * Fixes case 11. The list lands in capture1 and the alerts in capture2 because case 11 reads
     * the list from arg1 and the alerts from arg2.
     */
    public ComposeScreenLambda(GrillAlerts alerts, List list, DashboardActions actions, GrillConfig config, DashboardUiState uiState) {
        caseId = 11;
        capture2 = alerts;
        this.capture1 = list;
        capture3 = actions;
        capture4 = config;
        capture5 = uiState;
    }

    /**
     * Positional form: first to fifth go to capture1 to capture5 unchanged. caseId is not
     * range-checked; any value outside 0 to 14 runs the default branch.
     */
    public ComposeScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int caseId) {
        this.caseId = caseId;
        capture1 = first;
        capture2 = second;
        capture3 = third;
        capture4 = fourth;
        capture5 = fifth;
    }

    // The first int parameter is not used; the second selects the case.
    public ComposeScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int ignored, int caseId) {
        this.caseId = caseId;
        capture1 = first;
        capture2 = second;
        capture3 = third;
        capture4 = fourth;
        capture5 = fifth;
    }

    /**
     * Fixes case 13. uiState goes to capture2 although it is the last parameter, since case 13
     * reads the state from arg2 and the click handler from arg1.
     */
    public ComposeScreenLambda(Function1 onRecipeClick, Action onAction, RecipeSource source, DiscoverViewModel viewModel, Z uiState) {
        caseId = 13;
        this.capture1 = onRecipeClick;
        capture3 = onAction;
        capture4 = source;
        capture5 = viewModel;
        capture2 = uiState;
    }

    /**
     * Always returns Unit.UNIT. changedArg must be a non-null Integer in every case; a null value
     * throws NullPointerException on unboxing or on the getClass call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Compared by identity with what P() returns; a match forces the callback or builder to be
        // created and handed to m0 even when no input reported a change.
        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
        Unit unit = Unit.UNIT;
        Object arg3 = capture3;
        Object arg2 = capture2;
        Object arg1 = this.capture1;
        Object arg5 = capture5;
        Object arg4 = capture4;
        switch (caseId) {
            case 0:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Worked values: changedArg 2 gives 2 & 3 = 2, so false; 3 gives true; 6 gives
                    // 6 & 3 = 2, false again. Only the low two bits matter here, while bit 0 is
                    // passed on separately as intValue & 1.
                    boolean shouldCompose = (intValue & 3) != 2;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    // The body runs only when S returns true; otherwise only V() is called and
                    // this case draws nothing.
                    if (composerImpl.S(intValue & 1, shouldCompose)) {
                        long background = AppColors.sheetBackground;
                        List list = (List) arg1;
                        SettingsActions actions = (SettingsActions) arg4;
                        LandingSheet sheet = (LandingSheet) arg5;
                        Z state = (Z) arg2;
                        TaskScope scope = (TaskScope) arg3;
                        // The content lambda takes the captures in a different order from the
                        // fields: list, state, scope, actions, sheet.
                        SurfaceKt.surface(null, background, 0L, 0.0F, null, ComposableLambdaFactory.create(-1332211389, new LandingSheetContent(list, state, scope, actions, sheet), composerImpl), composerImpl,
                                196608);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The Integer above is only cast, so a wrong type still fails at once; its
                    // value is not forwarded, and infoCard always receives t_2.L(1). Cases 2, 4,
                    // 5, 7, 8, 10, 14 and the default follow the same pattern, each with its own
                    // fixed constant, such as 24577, 9 and 65 for cases 2, 5 and 7.
                    int changed = androidx.compose.runtime.t_2.L(1);
                    String text = (String) arg4;
                    ModifierCompanion modifier = (ModifierCompanion) arg5;
                    InfoCards.infoCard((String) arg1, (String) arg2, (Uri) arg3, text, modifier, composer, changed);
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(24577);
                    NavController navController = (NavController) arg1;
                    Action secondAction = (Action) arg4;
                    Modifier modifier = (Modifier) arg5;
                    NavScreens.navScreen(navController, (String) arg2, (Action) arg3, secondAction, modifier, composer, changed);
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldCompose = (intValue & 3) != 2;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.S(intValue & 1, shouldCompose)) {
                        FillElement fillMax = B0_2.c;
                        Z firstState = (Z) arg2;
                        // Non-short-circuit | makes every f and h call run on each pass, even
                        // after one has returned true. The two Z states go through f; the view
                        // model, nav controller and context go through h.
                        boolean changedFirstState = composerImpl.f(firstState);
                        RecipeLandingViewModel viewModel = (RecipeLandingViewModel) arg3;
                        boolean changedViewModel = changedFirstState | composerImpl.h(viewModel);
                        NavController navController = (NavController) arg1;
                        boolean changedNavController = changedViewModel | composerImpl.h(navController);
                        Context context = (Context) arg4;
                        boolean changedContext = changedNavController | composerImpl.h(context);
                        Z secondState = (Z) arg5;
                        boolean changedAny = changedContext | composerImpl.f(secondState);
                        Object builder = composerImpl.P();
                        // A new RecipeNavLambda is made when any of the five checks returned true
                        // or the stored value is the sentinel; otherwise the earlier one is
                        // reused.
                        if (changedAny || builder == empty) {
                            builder = new RecipeNavLambda(viewModel, navController, context, firstState, secondState, 0);
                            composerImpl.m0(builder);
                        }
                        NavHosts.navHost(navController, "recipes_landing", fillMax, null, null, null, null, null, (Function1) builder, composerImpl, 384, 1016);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(1);
                    ModifierCompanion modifier = (ModifierCompanion) arg4;
                    ContentState contentState = (ContentState) arg5;
                    ContentScreens.contentScreen((Action) arg1, (Function1) arg2, (Action) arg3, modifier, contentState, composer, changed);
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(9);
                    Action secondAction = (Action) arg4;
                    Modifier modifier = (Modifier) arg5;
                    x1_2.i((ReviewState) arg1, (Function1) arg2, (Action) arg3, secondAction, modifier, composer, changed);
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldCompose = (intValue & 3) != 2;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.S(intValue & 1, shouldCompose)) {
                        Object cached = composerImpl.P();
                        // Unlike case 3 there is no change check here: the StateSetter is created
                        // once and keeps the Z from the first pass, even if capture2 later holds
                        // another object.
                        if (cached == empty) {
                            Z state = (Z) arg2;
                            cached = new StateSetter(state, 5);
                            composerImpl.m0(cached);
                        }
                        Function1 onPositioned = (Function1) cached;
                        Modifier positioned = PositionModifiers.onPositioned((Modifier) arg1, onPositioned);
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.n_2.d(Alignments.topStart, true);
                        // Same node sequence as in cases 9, 11 and 12: read the key hash and
                        // locals, materialize the modifier, call f0, then k(factory) or p0
                        // depending on the S field, then the setters. The children come only after
                        // the setters, and p(true) follows the children.
                        int hashCode = Long.hashCode(composerImpl.T);
                        j0_2 locals = composerImpl.l();
                        Modifier materialized = ModifierMaterializer.materialize(composerImpl, positioned);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.p0();
                        }
                        androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy);
                        androidx.compose.runtime.t_2.I(composerImpl, locals, NodeSetters.setLocals);
                        androidx.compose.runtime.t_2.w(composerImpl, hashCode, NodeSetters.setCompositeKeyHash);
                        androidx.compose.runtime.t_2.E(composerImpl, NodeSetters.initialize);
                        androidx.compose.runtime.t_2.I(composerImpl, materialized, NodeSetters.setModifier);
                        // The ComposableFunction child gets 0 as its int argument, and the overlay
                        // content is called after it with the fifth capture as its Action and flag
                        // 6.
                        Integer zero = 0;
                        ((ComposableFunction) arg3).invoke(composerImpl, zero);
                        ((OverlayContent) arg4).content((Action) arg5, composerImpl, 6);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 7:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(65);
                    ArrayList list = (ArrayList) arg2;
                    Action action = (Action) arg4;
                    ModifierCompanion modifier = (ModifierCompanion) arg5;
                    SelectionLists.selectionList((String) arg1, list, (Function1) arg3, action, modifier, composer, changed);
                    return unit;
                }
            case 8:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(1);
                    Action firstAction = (Action) arg4;
                    Action secondAction = (Action) arg5;
                    x1_2.h((ReviewSortOption) arg1, (Function1) arg2, (Action) arg3, firstAction, secondAction, composer, changed);
                    return unit;
                }
            case 9:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldCompose = (intValue & 3) != 2;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.S(intValue & 1, shouldCompose)) {
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        Modifier padded = androidx.compose.foundation.layout.b_2.B(companion, AppDimens.contentPadding);
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.n_2.d(Alignments.topStart, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        j0_2 locals = composerImpl.l();
                        Modifier materialized = ModifierMaterializer.materialize(composerImpl, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.p0();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, setMeasurePolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        androidx.compose.runtime.t_2.I(composerImpl, locals, setLocals);
                        Integer boxedHash = hashCode;
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        androidx.compose.runtime.t_2.w(composerImpl, boxedHash, setKeyHash);
                        NodeInitializer initialize = NodeSetters.initialize;
                        androidx.compose.runtime.t_2.E(composerImpl, initialize);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        androidx.compose.runtime.t_2.I(composerImpl, materialized, setModifier);
                        RecipeNotesUiState state = (RecipeNotesUiState) arg1;
                        // Empty notes show a centered placeholder column with a headline and body
                        // text; any notes switch to a lazy list. The two branches use different b0
                        // keys, -984682480 and -983640787.
                        if (state.getNotes().isEmpty()) {
                            composerImpl.b0(-984682480);
                            FillElement fillMax = B0_2.c;
                            MeasurePolicy centerPolicy = androidx.compose.foundation.layout.n_2.d(Alignments.center, false);
                            int boxHash = Long.hashCode(composerImpl.T);
                            j0_2 boxLocals = composerImpl.l();
                            Modifier boxModifier = ModifierMaterializer.materialize(composerImpl, fillMax);
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.k(factory);
                            } else {
                                composerImpl.p0();
                            }
                            androidx.compose.runtime.t_2.I(composerImpl, centerPolicy, setMeasurePolicy);
                            androidx.compose.runtime.t_2.I(composerImpl, boxLocals, setLocals);
                            // Nested nodes reuse factory and the setter locals from the outer box;
                            // NodeHelpers.updateCompositeKeyHash takes the place of the separate
                            // t_2.w and t_2.E calls used for the outer node.
                            NodeHelpers.updateCompositeKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, initialize);
                            androidx.compose.runtime.t_2.I(composerImpl, boxModifier, setModifier);
                            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                            androidx.compose.foundation.layout.v_2 columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c,
                                    centerHorizontally, composerImpl, 48);
                            int columnHash = Long.hashCode(composerImpl.T);
                            j0_2 columnLocals = composerImpl.l();
                            Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, companion);
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.k(factory);
                            } else {
                                composerImpl.p0();
                            }
                            androidx.compose.runtime.t_2.I(composerImpl, columnPolicy, setMeasurePolicy);
                            androidx.compose.runtime.t_2.I(composerImpl, columnLocals, setLocals);
                            NodeHelpers.updateCompositeKeyHash(columnHash, composerImpl, setKeyHash, composerImpl, initialize);
                            androidx.compose.runtime.t_2.I(composerImpl, columnModifier, setModifier);
                            String title = StringResources.stringResource(2132018550, composerImpl);
                            long textColor = AppColors.secondaryText;
                            TypographyStyles.headlineText(title, null, textColor, 0, null, 0, composerImpl, 0, 122);
                            TypographyStyles.bodyText(LayoutHelpers.spacerThenString(companion, 8, composerImpl, 2132017247, composerImpl), null, textColor, 0, false, 0, null, 0, composerImpl, 0, 250);
                            z2_2.q(composerImpl, true, true, false);
                        } else {
                            composerImpl.b0(-983640787);
                            FillElement fillMax = B0_2.c;
                            androidx.compose.foundation.layout.f_2 spacing = androidx.compose.foundation.layout.h_2.h(12);
                            boolean changedState = composerImpl.h(state);
                            Function2 noteHandler = (Function2) arg2;
                            boolean changedNoteHandler = changedState | composerImpl.f(noteHandler);
                            Function1 firstHandler = (Function1) arg3;
                            boolean changedFirstHandler = changedNoteHandler | composerImpl.f(firstHandler);
                            Function1 secondHandler = (Function1) arg4;
                            boolean changedSecondHandler = changedFirstHandler | composerImpl.f(secondHandler);
                            Function1 thirdHandler = (Function1) arg5;
                            boolean changedAny = changedSecondHandler | composerImpl.f(thirdHandler);
                            Object content = composerImpl.P();
                            // The item lambda is rebuilt when the notes state or any of the four
                            // handlers changed; the state is checked with h and the handlers with
                            // f.
                            if (changedAny || content == empty) {
                                content = new RecipeNavLambda(state, noteHandler, firstHandler, secondHandler, thirdHandler, 6);
                                composerImpl.m0(content);
                            }
                            // The value 12 from h_2.h is passed to lazyColumn as its fourth
                            // argument; the placeholder branch has no such value.
                            LazyLists.lazyColumn(fillMax, null, null, spacing, null, null, false, null, (Function1) content, composerImpl, 24582, 494);
                            composerImpl.p(false);
                        }
                        // Runs after either branch, so it must stay outside the if/else; a return
                        // inside a branch would skip it.
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 10:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(1);
                    Function2 handler = (Function2) arg4;
                    RecipeDetailState detailState = (RecipeDetailState) arg5;
                    RecipeComposables.recipeDetail((Recipe) arg1, (Action) arg2, (Function1) arg3, handler, detailState, composer, changed);
                    return unit;
                }
            case 11:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.S(skipBit, shouldCompose)) {
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        Modifier fullWidth = B0_2.d(companion, 1.0F);
                        HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                        androidx.compose.foundation.layout.v_2 columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c,
                                centerHorizontally, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.T);
                        j0_2 locals = composerImpl.l();
                        Modifier materialized = ModifierMaterializer.materialize(composerImpl, fullWidth);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.p0();
                        }
                        androidx.compose.runtime.t_2.I(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy);
                        androidx.compose.runtime.t_2.I(composerImpl, locals, NodeSetters.setLocals);
                        androidx.compose.runtime.t_2.w(composerImpl, hashCode, NodeSetters.setCompositeKeyHash);
                        androidx.compose.runtime.t_2.E(composerImpl, NodeSetters.initialize);
                        androidx.compose.runtime.t_2.I(composerImpl, materialized, NodeSetters.setModifier);
                        GrillAlerts alerts = (GrillAlerts) arg2;
                        List list = (List) arg1;
                        // Three outcomes. No alerts and no list items give a spacer whose second
                        // argument is AppDimens.topSpacing. A non-empty list gives a spacer with
                        // 12 there instead. Alerts with an empty list give no spacer. In all
                        // three, grillStatus is drawn afterwards.
                        if (alerts == null && list.isEmpty()) {
                            composerImpl.b0(-789030387);
                            androidx.compose.foundation.layout.n_2.a(androidx.compose.foundation.layout.b_2.F(companion, 0.0F,
                                    AppDimens.topSpacing, 0.0F, 0.0F, 13), composerImpl, 0);
                            composerImpl.p(false);
                        } else {
                            if (!list.isEmpty()) {
                                composerImpl.b0(-788894731);
                                androidx.compose.foundation.layout.n_2.a(androidx.compose.foundation.layout.b_2.F(companion,
                                        0.0F, 12, 0.0F, 0.0F, 13), composerImpl, 6);
                            } else {
                                // This b0/p(false) pair draws nothing but keeps the branch
                                // structure the same as on the spacer path.
                                composerImpl.b0(-803403785);
                            }
                            composerImpl.p(false);
                        }
                        // arg5 must be a DashboardUiState with a non-null grillState, since
                        // updatedAt and status are read from it without a check.
                        GrillState grillState = ((DashboardUiState) arg5).grillState;
                        long updatedAt = grillState.updatedAt;
                        DashboardComposables.grillStatus((DashboardActions) arg3, (GrillConfig) arg4, updatedAt, grillState.status, composerImpl, 0);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 12:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    int marker = GrillSettingsActivity.marker;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.S(skipBit, shouldCompose)) {
                        Modifier background = androidx.compose.foundation.y_2.f(B0_2.c, AppColors.settingsBackground, Shapes.rectangle);
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.n_2.d(Alignments.topStart, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        j0_2 locals = composerImpl.l();
                        Modifier materialized = ModifierMaterializer.materialize(composerImpl, background);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.p0();
                        }
                        androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy);
                        androidx.compose.runtime.t_2.I(composerImpl, locals, NodeSetters.setLocals);
                        androidx.compose.runtime.t_2.w(composerImpl, hashCode, NodeSetters.setCompositeKeyHash);
                        androidx.compose.runtime.t_2.E(composerImpl, NodeSetters.initialize);
                        androidx.compose.runtime.t_2.I(composerImpl, materialized, NodeSetters.setModifier);
                        e1_2 flagState = (Z) arg2;
                        // A null state yields false, and a null grill yields a null name and a
                        // null uri, so the settings content is still drawn without grill data.
                        boolean flag = flagState != null && (Boolean) flagState.getValue();
                        GrillInfo grill = (GrillInfo) arg3;
                        String name = grill != null ? grill.name : null;
                        Uri uri = grill != null ? grill.imageUri() : null;
                        SettingsActions actions = (SettingsActions) arg4;
                        boolean changedActions = composerImpl.f(actions);
                        GrillSettingsActivity activity = (GrillSettingsActivity) arg5;
                        boolean changedFirst = changedActions | composerImpl.h(activity);
                        Object firstCallback = composerImpl.P();
                        if (changedFirst || firstCallback == empty) {
                            firstCallback = new SettingsCallback(actions, activity, 0);
                            composerImpl.m0(firstCallback);
                        }
                        Action firstAction = (Action) firstCallback;
                        // Each of the four callbacks makes its own f and h checks and its own P
                        // read, so each is rebuilt under the same condition. SettingsCallback ids
                        // 0, 1 and 2 keep the first three apart.
                        boolean changedSecond = composerImpl.f(actions) | composerImpl.h(activity);
                        Object secondCallback = composerImpl.P();
                        if (changedSecond || secondCallback == empty) {
                            secondCallback = new SettingsCallback(actions, activity, 1);
                            composerImpl.m0(secondCallback);
                        }
                        Action secondAction = (Action) secondCallback;
                        boolean changedThird = composerImpl.f(actions) | composerImpl.h(activity);
                        Object thirdCallback = composerImpl.P();
                        if (changedThird || thirdCallback == empty) {
                            thirdCallback = new SettingsCallback(actions, activity, 2);
                            composerImpl.m0(thirdCallback);
                        }
                        Action thirdAction = (Action) thirdCallback;
                        boolean changedFourth = composerImpl.f(actions) | composerImpl.h(activity);
                        Object fourthCallback = composerImpl.P();
                        if (changedFourth || fourthCallback == empty) {
                            // The fourth is a c_2 built with 21 rather than a SettingsCallback,
                            // and it is passed on as a Function1, not an Action.
                            fourthCallback = new androidx.compose.foundation.lazy.layout.c_2(21, actions, activity);
                            composerImpl.m0(fourthCallback);
                        }
                        Function1 valueHandler = (Function1) fourthCallback;
                        io.sentry.config.a_2.a((List) arg1, flag, name, uri, firstAction, secondAction, thirdAction, valueHandler, composerImpl, 0);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 13:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.S(skipBit, shouldCompose)) {
                        e1_2 uiState = (Z) arg2;
                        // Nothing is drawn while recipes is empty. The non-empty path reads the
                        // state again for each field instead of keeping one snapshot, so every
                        // value comes from its own getValue call.
                        if (!((DiscoverUiState) uiState.getValue()).recipes.isEmpty()) {
                            composerImpl.b0(-1883494430);
                            List recipes = ((DiscoverUiState) uiState.getValue()).recipes;
                            String title = ((DiscoverUiState) uiState.getValue()).title;
                            boolean showSubtitles = ((DiscoverUiState) uiState.getValue()).showRecipeCardSubtitles;
                            Integer messageRes = ((DiscoverUiState) uiState.getValue()).messageRes;
                            RecipeSource savedRecipes = RecipeSource.SAVED_RECIPES;
                            Action onLoadMore;
                            // Load-more is offered only for SAVED_RECIPES while hasMore is true;
                            // any other source, or hasMore false, passes null as onLoadMore. The
                            // ViewModelCallback is rebuilt only when h reports a change in the
                            // view model.
                            if ((RecipeSource) arg4 == savedRecipes && ((DiscoverUiState) uiState.getValue()).hasMore) {
                                composerImpl.b0(-1883098312);
                                DiscoverViewModel viewModel = (DiscoverViewModel) arg5;
                                boolean changedViewModel = composerImpl.h(viewModel);
                                Object callback = composerImpl.P();
                                if (changedViewModel || callback == empty) {
                                    callback = new ViewModelCallback(23, viewModel);
                                    composerImpl.m0(callback);
                                }
                                onLoadMore = (Action) callback;
                                composerImpl.p(false);
                            } else {
                                composerImpl.b0(-1883019201);
                                composerImpl.p(false);
                                onLoadMore = null;
                            }
                            boolean loadingMore = ((DiscoverUiState) uiState.getValue()).loadingMore;
                            // The fifth to seventh arguments are fixed at null, false and false;
                            // the click handler comes from arg1 and the Action from arg3.
                            PairingScreens.recipeGrid(recipes, title, (Function1) arg1, (Action) arg3, null, false, false, showSubtitles, messageRes, onLoadMore, loadingMore, composerImpl, 0, 112);
                        } else {
                            composerImpl.b0(-1885882236);
                        }
                        // Follows both outer branches; the load-more branches pair their own inner
                        // b0 with p(false) before this call.
                        composerImpl.p(false);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 14:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(1);
                    Action fourthAction = (Action) arg4;
                    ModifierCompanion modifier = (ModifierCompanion) arg5;
                    PromptComposables.promptScreen((Action) arg1, (Action) arg2, (Action) arg3, fourthAction, modifier, composer, changed);
                    return unit;
                }
            // Reached for case 15 and for any id outside 0 to 14; it expects a Function1, three
            // Actions and a ModifierCompanion.
            default:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(1);
                    Action thirdAction = (Action) arg4;
                    ModifierCompanion modifier = (ModifierCompanion) arg5;
                    OptionComposables.optionsScreen((Function1) arg1, (Action) arg2, (Action) arg3, thirdAction, modifier, composer, changed);
                    return unit;
                }
        }
    }
}
