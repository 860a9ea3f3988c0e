/*
 * Compose lambda that forwards captured arguments to one of two composables, picked by kind. Kind
 * 0 calls RecipeComposables.t with the enabled flag, three actions, a modifier and the loading
 * flag. Kind 1 calls GrillComposables.p with a grill status, a temperature, two flags, a list of
 * network configs and a callback. Both pass the composer, flags with bit 0 set (through t_2.L) and
 * changed. The second invoke argument is never read.
 */
package app.recipe.ui;

import androidx.compose.runtime.Composer;

import com.landevo.app.grill.control.dashboard.Temp;

import java.util.List;

import app.ui.content2.GrillComposables;

import app.runtime2.Unit;

import com.landevo.app.grill.model.GrillStatus;

import t0.Alignment2;

import wd.Action;
import wd.Function1;
import wd.Function2;

public final class TemperatureLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    /**
     * grill, temperature, networks and content hold Actions and a modifier for kind 0, but
     * GrillStatus, Temp, List and Function1 for kind 1. invoke casts them to match the kind.
     */
    public final Object grill;
    public final Object temperature;
    public final Object networks;
    public final Object content;
    public final boolean isLoading;
    public final int flags;
    public final int changed;

    /**
     * This sets kind 1. Both boolean parameters precede the list and the callback, and the two
     * trailing ints become flags and changed.
     */
    public TemperatureLambda(GrillStatus grillStatus, Temp temp, boolean z, boolean z2, List networkConfigs, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.grill = grillStatus;
        this.temperature = temp;
        this.enabled = z;
        this.isLoading = z2;
        this.networks = networkConfigs;
        this.content = function1;
        this.flags = i;
        this.changed = i2;
    }

    /**
     * This sets kind 0. The three actions fill grill, temperature and networks in that order, and
     * the modifier fills content.
     */
    public TemperatureLambda(boolean z, Action action, Action action2, Action action3, Alignment2 modifier, boolean z2, int i, int i2) {
        this.kind = 0;
        this.enabled = z;
        this.grill = action;
        this.temperature = action2;
        this.networks = action3;
        this.content = modifier;
        this.isLoading = z2;
        this.flags = i;
        this.changed = i2;
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Bit 0 is forced on before t_2.L. For example, flags 6 becomes 7, while 7 stays
                // 7. changed is passed on unaltered.
                int updatedFlags = androidx.compose.runtime.t_2.L(this.flags | 1);
                int changed = this.changed;
                boolean z = this.isLoading;
                RecipeComposables.t(this.enabled, (Action) this.grill, (Action) this.temperature, (Action) this.networks, (Alignment2) this.content, z, composer, updatedFlags, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updatedFlags2 = androidx.compose.runtime.t_2.L(this.flags | 1);
                Function1 function12 = (Function1) this.content;
                int changed2 = this.changed;
                GrillComposables.p((GrillStatus) this.grill, (Temp) this.temperature, this.enabled, this.isLoading, (List) this.networks, function12, composer2, updatedFlags2, changed2);
                return Unit.INSTANCE;
        }
    }
}
