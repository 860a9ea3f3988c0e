/*
 * Compose content lambda whose behaviour is fixed by kind at construction. Kind 0 emits one layout
 * node holding two icon buttons with a spacer between them. The first runs onClick with the fixed
 * icon RecipeComposables.b. The second runs onRefresh, shows a ToggleIconLambda for isEnabled, and
 * carries a semantics lambda keyed on isEnabled. Kind 1 hands isEnabled, onClick and onRefresh to
 * PairingScreens.j. The Integer argument only matters for kind 0.
 */
package app.recipe.ui;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;

import Pa.StateLambda;

import S0.ComposeNodeFactory;
import S0.ComposeNodeSetters;

import a1.ModifierSemantics;

import app.compose.lambda.IconButtonsKt;

import app.runtime2.Unit;

import n0.ComposableFunction;
import n0.ComposableLambdaFactory;

import app.bluetooth.PairingScreens;

import t0.Alignment2;
import t0.AlignmentKt;
import t0.Alignments;
import t0.ModifierCompanion;

import wd.Action;
import wd.Function1;
import wd.Function2;

public final class RecipeContentLambda implements Function2 {
    /**
     * This is 0 when built by the three-argument constructor and 1 when built by the four-argument
     * one. invoke treats every value other than 0 like 1.
     */
    public final int kind;
    public final boolean isEnabled;
    public final Action onClick;
    public final Action onRefresh;

    public RecipeContentLambda(Action onClick, Action onRefresh, boolean isEnabled) {
        this.kind = 0;
        this.onClick = onClick;
        this.onRefresh = onRefresh;
        this.isEnabled = isEnabled;
    }

    /**
     * The trailing int is not stored or read, and here the boolean comes first. Callers must match
     * this order to get kind 1.
     */
    public RecipeContentLambda(boolean z, Action action, Action action2, int i) {
        this.kind = 1;
        this.isEnabled = z;
        this.onClick = action;
        this.onRefresh = action2;
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                int intValue = num.intValue();
                // shouldRender is false only when the low two bits equal 2. For example, 6 (binary
                // 110) gives false and 7 gives true. changedBit keeps only bit 0. Both are passed
                // to S, and when S returns false the else branch calls V instead of emitting
                // anything.
                boolean shouldRender = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(changedBit, shouldRender)) {
                    Alignment2 modifierCompanion = ModifierCompanion.b;
                    x0_2 rowMeasurementHelper2 = w0_2.a(androidx.compose.foundation.layout.h_2.a, Alignments.j, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    j0_2 localMap = composerImpl.l();
                    Alignment2 alignment22 = AlignmentKt.c(composerImpl, modifierCompanion);
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.b;
                    composerImpl.f0();
                    // Insert a new node while composing for the first time, otherwise reuse the existing one
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, rowMeasurementHelper2, ComposeNodeSetters.f);
                    androidx.compose.runtime.t_2.I(composerImpl, localMap, ComposeNodeSetters.e);
                    androidx.compose.runtime.t_2.w(composerImpl, hashCode, ComposeNodeSetters.g);
                    androidx.compose.runtime.t_2.E(composerImpl, ComposeNodeSetters.h);
                    androidx.compose.runtime.t_2.I(composerImpl, alignment22, ComposeNodeSetters.d);
                    // Both buttons use the same value 40 with B0_2.k, so changing it here changes
                    // only the first button unless modifier52 is changed too.
                    float heightIn = 40;
                    Alignment2 modifier5 = B0_2.k(modifierCompanion, heightIn);
                    ComposableFunction iconContent = RecipeComposables.b;
                    IconButtonsKt.e(this.onClick, modifier5, false, null, null, iconContent, composerImpl, 1572912, 60);
                    // 8 is passed to B0_2.n for the spacer placed between the two buttons.
                    androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.n(modifierCompanion, 8));
                    Alignment2 modifier52 = B0_2.k(modifierCompanion, heightIn);
                    boolean z = this.isEnabled;
                    boolean g2 = composerImpl.g(z);
                    Object nextSlot = composerImpl.P();
                    // A new StateLambda(isEnabled, 3) is built and stored with m0 only when
                    // g(isEnabled) returns true or P() returns the sentinel l.a. Otherwise the
                    // instance already in the slot is reused, so the semantics lambda follows
                    // isEnabled without being rebuilt on every pass.
                    if (g2 || nextSlot == androidx.compose.runtime.l.a) {
                        nextSlot = new StateLambda(z, 3);
                        composerImpl.m0(nextSlot);
                    }
                    Alignment2 modifier53 = ModifierSemantics.b(modifier52, false, (Function1) nextSlot);
                    // The toggle icon is a ToggleIconLambda over the same isEnabled value, so the
                    // drawable and its description flip together with the semantics above.
                    ComposableFunction toggleIconContent = ComposableLambdaFactory.c(1110020170, new ToggleIconLambda(z), composerImpl);
                    IconButtonsKt.e(this.onRefresh, modifier53, false, null, null, toggleIconContent, composerImpl, 1572864, 60);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            default:
                int i = androidx.compose.runtime.t_2.L(1);
                // The composer is passed through uncast, and the flag argument obj2 is not read in
                // this branch.
                PairingScreens.j(this.isEnabled, this.onClick, this.onRefresh, composer, i);
                return Unit.INSTANCE;
        }
    }
}
