/*
 * Helpers that append toggle elements to a modifier chain. The two-state helpers use
 * ToggleableElement with an Action, the in-scope ones use CheckableElement with a Function1
 * callback, and the tri-state helper builds a TriStateToggleableElement. The WithoutInteraction
 * variants pass a null interaction source and true for both flags after it. The others pass the
 * caller's source, false, and the caller's second boolean.
 */
package app.ui.toggle;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.k0_2;
import androidx.compose.material3.c_2;

import functions.Action;
import functions.Function1;

import kotlin.jvm.functions.Function0;

import a1.k;

import c1.a_2;

import ui.Alignment2;
import ui.AlignmentKt;
import ui.ModifierCompanion;

public abstract class ToggleModifiersKt {
    public static final Alignment2 toggleableInScope(Alignment2 toggleScope, boolean z, MutableInteractionSource interactionSource, boolean z2, k role, Function1 function1) {
        return toggleScope.then(new CheckableElement(z, interactionSource, false, z2, role, (kotlin.jvm.functions.Function1) function1));
    }

    /**
     * When colors is non-null it goes straight into the element's third slot, otherwise null does,
     * and the element is appended to alignment2 with then.
     */
    public static final Alignment2 toggleableWithInteraction(Alignment2 alignment2, boolean z, MutableInteractionSource interactionSource, c_2 colors, boolean z2, k role, Action action) {
        Alignment2 toggleableElement;
        Alignment2 alignment2S;
        if (colors != null) {
            toggleableElement = new ToggleableElement(z, interactionSource, colors, false, z2, role, (Function0) action);
        } else if (colors == null) {
            toggleableElement = new ToggleableElement(z, interactionSource, null, false, z2, role, (Function0) action);
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (interactionSource != null) {
                alignment2S = k0_2.a(modifierCompanion, interactionSource, colors).then(new ToggleableElement(z, interactionSource, null, false, z2, role, (Function0) action));
            } else {
                alignment2S = AlignmentKt.composed(modifierCompanion, new ToggleModifierFactory(colors, z, z2, role, action));
            }
            toggleableElement = alignment2S;
        }
        return alignment2.then(toggleableElement);
    }

    public static Alignment2 toggleableWithoutInteraction(Alignment2 alignment2, boolean z, k role, Action action, int i) {
        // Neither an interaction source nor colors reach the element, and both flags after them
        // are set to true.
        return alignment2.then(new ToggleableElement(z, null, null, true, true, role, (Function0) action));
    }

    public static Alignment2 toggleableInScopeWithoutInteraction(Alignment2 alignment2, boolean z, k role, Function1 function1) {
        return alignment2.then(new CheckableElement(z, null, true, true, role, (kotlin.jvm.functions.Function1) function1));
    }

    /**
     * Unlike the other helpers, this returns the element itself rather than appending it to a
     * modifier, so the caller must chain it with then. The interaction source passed is null, and
     * colors goes into the third slot as given.
     */
    public static final Alignment2 triStateToggleable(k role, c_2 colors, a_2 toggleState, Action action, boolean z) {
        if (colors != null) {
            return new TriStateToggleableElement(toggleState, null, colors, z, role, (Function0) action);
        }
        if (colors == null) {
            return new TriStateToggleableElement(toggleState, null, null, z, role, (Function0) action);
        }
        return AlignmentKt.composed(ModifierCompanion.INSTANCE, new TriStateToggleModifierFactory(role, colors, toggleState, action, z));
    }
}
