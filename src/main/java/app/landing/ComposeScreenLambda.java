/*
 * Bundles several composable bodies behind one two-argument callback and picks the body to run by
 * an integer case number fixed at construction. Each instance keeps five untyped captured values,
 * and every case casts them back to the types it needs, so the slot order a constructor fills must
 * match the order the chosen case reads. The first argument of invoke is the composer and the
 * second is an Integer of change flags. Cases 3 and 11 use the flags to decide whether to emit
 * content or take their else branch, and every case returns Unit.
 */
package app.landing;

import app.functions.Function1;
import app.functions.Function2;
import app.recipe.RecipeLandingViewModel;
import app.recipe.RecipeNavLambda;
import app.runtime2.Unit;
import app.ui.content.LearnSectionsKtKt;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Z;
import app.compose.node.NodeSetters;
import app.markdown.AppDimens;
import app.ui.content2.GrillDashboardScreensKt;
import app.ui.modifier.Alignments;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierMaterializer;
import androidx.compose.runtime.j0_2;
import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.GrillAlerts;
import com.landevo.app.grill.control.dashboard.GrillState;
import com.landevo.app.grill.control.dashboard.components.GrillStatesData;
import com.landevo.app.grill.model.GrillStatus;
import java.util.List;

// Cases 0, 2, 4-10 and 12-14 and the default case (screens of the grill settings, discover,
// notes, reviews, prompts and options) are left out: nothing constructs them and they need classes that
// exist nowhere (InfoCards' siblings NavScreens, DiscoverViewModel, RecipeSource, GrillInfo,
// SettingsCallback, ContentState, PromptComposables, OptionComposables, ...);
// their typed constructors (cases 12 and 13) go with them. Case 11 (the grill dashboard's preheat
// status, constructed by app.dashboard.GrillDashboardContent) stays.
public final class ComposeScreenLambda implements Function2 {
    /**
     * Chooses the branch in invoke; only 1, 3 and 11 have a body, and any other value passes the
     * constructors but throws when invoked.
     */
    public final int caseId;
    /**
     * The meaning of each capture slot depends on the case, for example a nav controller in case 3
     * but a list in case 11.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;

    /**
     * Note the crossed order: the list goes into slot 1 and the alerts into slot 2, matching how
     * case 11 reads arg1 as the List and arg2 as the GrillAlerts.
     */
    public ComposeScreenLambda(GrillAlerts alerts, List list, GrillStatesData actions, GrillStatus config, DashboardUiState uiState) {
        caseId = 11;
        capture2 = alerts;
        this.capture1 = list;
        capture3 = actions;
        capture4 = config;
        capture5 = uiState;
    }

    /**
     * Stores the five values in the given order, so the caller must pass them in the slot order
     * the selected case casts them to.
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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A sentinel that case 3 compares against to detect that no cached builder has been stored
        // yet.
        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
        Unit unit = Unit.UNIT;
        Object arg3 = capture3;
        Object arg2 = capture2;
        Object arg1 = this.capture1;
        Object arg5 = capture5;
        Object arg4 = capture4;
        // Every case casts its captures without checks, so a mismatched slot order surfaces as a
        // ClassCastException here.
        switch (caseId) {
            case 1:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.t_2.L(1);
                    String text = (String) arg4;
                    ui.ModifierCompanion modifier = (ui.ModifierCompanion) arg5;
                    // The restart of LearnSectionsKt's headline banner (the info card).
                    LearnSectionsKtKt.HeadlineBanner((String) arg1, (String) arg2, (Uri) arg3, text, modifier, composer, changed);
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Bits 0 and 1 of the flags decide this: a low pair of 2 gives false and any
                    // other pair gives true, e.g. 6 has low pair 2 and yields false, while 3
                    // yields true.
                    boolean shouldCompose = (intValue & 3) != 2;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.S(intValue & 1, shouldCompose)) {
                        FillElement fillMax = B0_2.c;
                        Z firstState = (Z) arg2;
                        // Each captured input is checked for a change and the results are ORed
                        // together, so any one of the five changing is enough to rebuild the
                        // builder.
                        boolean changedFirstState = composerImpl.f(firstState);
                        RecipeLandingViewModel viewModel = (RecipeLandingViewModel) arg3;
                        boolean changedViewModel = changedFirstState | composerImpl.h(viewModel);
                        K3.E_2 navController = (K3.E_2) arg1;
                        boolean changedNavController = changedViewModel | composerImpl.h(navController);
                        Context context = (Context) arg4;
                        boolean changedContext = changedNavController | composerImpl.h(context);
                        Z secondState = (Z) arg5;
                        boolean changedAny = changedContext | composerImpl.f(secondState);
                        // The previously stored builder is read back so it can be reused when none
                        // of the inputs changed.
                        Object builder = composerImpl.P();
                        // A new RecipeNavLambda is made only when an input changed or nothing was
                        // stored yet, and it is then stored for the next pass; without this the
                        // nav graph builder would be recreated on every pass.
                        if (changedAny || builder == empty) {
                            builder = new RecipeNavLambda(viewModel, navController, context, firstState, secondState, 0);
                            composerImpl.m0(builder);
                        }
                        // Navigation Compose's NavHost: start route, modifier and builder given, the alignment,
                        // graph route and the four transitions defaulted (mask 504).
                        androidx.navigation.compose.NavHostKt.NavHost(navController, "recipes_landing", fillMax, null, null, null, null, null, null,
                                (kotlin.jvm.functions.Function1) builder, composerImpl, 384, 504);
                    } else {
                        // Taken when the flag check says not to compose, so NavHost is not called
                        // on this pass.
                        composerImpl.V();
                    }
                    return unit;
                }
            case 11:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    // Same flag test as case 3: content is emitted only when the low two bits are
                    // not exactly 2.
                    if (composerImpl.S(skipBit, shouldCompose)) {
                        t0.AnyModifier companion = ModifierCompanion.INSTANCE;
                        Modifier fullWidth = B0_2.d(companion, 1.0F);
                        t0.AnyAlignment centerHorizontally = Alignments.centerHorizontally;
                        // The column policy combines the first vertical arrangement constant with
                        // horizontal centering for its children.
                        androidx.compose.foundation.layout.v_2 columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c,
                                centerHorizontally, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.T);
                        j0_2 locals = composerImpl.l();
                        Modifier materialized = ModifierMaterializer.materialize(composerImpl, fullWidth);
                        app.ui.node.ComposeDefaults.Companion.getClass();
                        S0.NodeCtor factory = NodeSetters.constructor;
                        // The node is either created from the factory or reused depending on the
                        // composer's flag, and then its policy, locals, key hash, initializer and
                        // modifier are set in that fixed order.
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
                        // Three outcomes: with no alerts and an empty list a top gap of
                        // AppDimens.TOP_SPACING is emitted; with a non-empty list a gap of 12 is
                        // emitted; with alerts but an empty list only an empty group is opened.
                        if (alerts == null && list.isEmpty()) {
                            composerImpl.b0(-789030387);
                            androidx.compose.foundation.layout.n_2.a(androidx.compose.foundation.layout.b_2.F(companion, 0.0F,
                                    AppDimens.TOP_SPACING, 0.0F, 0.0F, 13), composerImpl, 0);
                            // Each branch opens exactly one group with a distinct key and closes
                            // it here or at the matching call below, keeping the group structure
                            // balanced whichever path runs.
                            composerImpl.p(false);
                        } else {
                            if (!list.isEmpty()) {
                                composerImpl.b0(-788894731);
                                androidx.compose.foundation.layout.n_2.a(androidx.compose.foundation.layout.b_2.F(companion,
                                        0.0F, 12, 0.0F, 0.0F, 13), composerImpl, 6);
                            } else {
                                composerImpl.b0(-803403785);
                            }
                            composerImpl.p(false);
                        }
                        // The grill state is read once so that the timer value and its length
                        // passed to the illustration come from the same snapshot.
                        GrillState grillState = ((DashboardUiState) arg5).getGrillState();
                        long updatedAt = grillState.getSystemTimer();
                        GrillDashboardScreensKt.GrillStatusIllustration((GrillStatesData) arg3, (GrillStatus) arg4, updatedAt, grillState.getSystemTimerLength(), composerImpl, 0);
                        // Closes the node opened for the column, after the spacer branch and the
                        // illustration have been emitted inside it.
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            // Reached for any case number without a body; the message carries the number to
            // identify which instance was built with it.
            default:
                // The other cases are left out (see the note at the top of the class).
                throw new IllegalStateException("ComposeScreenLambda case " + caseId);
        }
    }
}
