/*
 * Compose content lambda whose constructor fixes one of three renderings: kind 0 calls
 * DonenessViewsKt.TendernessSummary, kind 1 calls ControllerSelectorKt.ControllerDialog and kind 2
 * calls PairingScreensKt.LabeledText. The Object fields hold different types for each kind and are
 * cast back in invoke. Each field must therefore carry the type that its kind's branch expects, or
 * invoke throws ClassCastException.
 */
package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.ui.controller.ControllerSelectorKt;
import pairing.finishing.PairingScreensKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import t0.o_2;
import t0.r_2;

public final class ComposableBinding implements Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    /**
     * Holds a String in kinds 0 and 2, and a List in kind 1.
     */
    public final Object title;
    /**
     * Holds a String in kind 0, and a Function0 in kinds 1 and 2.
     */
    public final Object subtitle;
    /**
     * Holds an r_2 in kind 0, a Function1 in kind 1 and an o_2 in kind 2.
     */
    public final Object style;
    public final boolean enabled;
    public final boolean visible;

    public ComposableBinding(String str, String str2, r_2 modifierCompanion, boolean z, boolean z2, int i) {
        this.kind = 0;
        this.title = str;
        this.subtitle = str2;
        this.style = modifierCompanion;
        this.enabled = z;
        this.visible = z2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Every branch ignores the incoming flags and builds its changed argument from t_2.L(1).
        // Any kind other than 0 or 1 falls into the LabeledText branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = t_2.L(1);
                boolean z = this.enabled;
                boolean z2 = this.visible;
                DonenessViewsKt.TendernessSummary((String) this.title, (String) this.subtitle, (r_2) this.style, z, z2, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = t_2.L(1);
                Function0 function0 = (Function0) this.subtitle;
                Function1 function1 = (Function1) this.style;
                // In kind 1, enabled is the first argument and visible the third, with the list
                // between them.
                ControllerSelectorKt.ControllerDialog(this.enabled, (List) this.title, this.visible, function0, function1, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = t_2.L(1);
                boolean z3 = this.visible;
                o_2 modifierCompanion = (o_2) this.style;
                PairingScreensKt.LabeledText((String) this.title, this.enabled, (Function0) this.subtitle, z3, modifierCompanion, composer3, changed3);
                return Unit.INSTANCE;
        }
    }

    public ComposableBinding(String str, boolean z, Function0 function0, boolean z2, o_2 modifierCompanion, int i) {
        this.kind = 2;
        this.title = str;
        this.enabled = z;
        this.subtitle = function0;
        this.visible = z2;
        this.style = modifierCompanion;
    }

    public ComposableBinding(boolean z, List list, boolean z2, Function0 function0, Function1 function1, int i) {
        this.kind = 1;
        this.enabled = z;
        this.title = list;
        this.visible = z2;
        this.subtitle = function0;
        this.style = function1;
    }
}
