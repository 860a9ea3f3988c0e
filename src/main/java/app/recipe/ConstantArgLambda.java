/*
 * Turns a one-argument callback into a no-argument Action by binding a fixed argument chosen by
 * kind. The argument is a screen key string, an empty string, a SystemOfMeasure, a web address
 * string, a Boolean, a back-key event or a ControllerType. invoke runs the callback once, discards
 * its result and returns Unit.INSTANCE.
 */
package app.recipe;

import android.view.KeyEvent;

import com.landevo.app.grill.pairing.model.ControllerType;
import com.landevo.app.recipe.enums.SystemOfMeasure;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantArgLambda implements functions.Action {
    public final int kind;
    public final Function1 callback;

    /**
     * kind must match what callback expects, since the argument type differs per kind and invoke
     * passes it unchecked.
     */
    public ConstantArgLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke("SAVED_RECIPES");
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 differ only in the unit passed: US versus METRIC.
                SystemOfMeasure unit = SystemOfMeasure.US;
                this.callback.invoke(unit);
                return Unit.INSTANCE;
            }
            case 2: {
                SystemOfMeasure unit = SystemOfMeasure.METRIC;
                this.callback.invoke(unit);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke("");
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke("https://www.grillmaker.example/wood-pellets/signature-blend");
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean value = Boolean.FALSE;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            // Kinds 5 and 6 both pass FALSE; only kind 7 passes TRUE.
            case 6: {
                Boolean value = Boolean.FALSE;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean value = Boolean.TRUE;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 8: {
                this.callback.invoke("https://support.grillmaker.example/hc/en-us/articles/24288380567963-Pairing-Your-Grill-Wireless-Meat-Probes");
                return Unit.INSTANCE;
            }
            case 9: {
                // Back key pressed down.
                KeyEvent keyEvent = new KeyEvent(0, 4);
                // The Android event is wrapped in K0.b_2 before it reaches the callback, so that
                // callback receives the wrapper, not the raw KeyEvent.
                K0.b_2 composeKeyEvent = new K0.b_2(keyEvent);
                this.callback.invoke(composeKeyEvent);
                return Unit.INSTANCE;
            }
            case 10: {
                ControllerType controller = ControllerType.WESTWOOD;
                this.callback.invoke(controller);
                return Unit.INSTANCE;
            }
            case 11: {
                ControllerType controller = ControllerType.MAJORA;
                this.callback.invoke(controller);
                return Unit.INSTANCE;
            }
            case 12: {
                ControllerType controller = ControllerType.GOOEY;
                this.callback.invoke(controller);
                return Unit.INSTANCE;
            }
        }
        // Fallback for every kind not matched above, including any value over 12 or below 0, so
        // all of them select LINK_AC_SAMUS.
        ControllerType controller = ControllerType.LINK_AC_SAMUS;
        this.callback.invoke(controller);
        return Unit.INSTANCE;
    }
}
