/*
 * Captures the data and callbacks for one probe cook card. When invoked with a composer, it draws
 * the card through CookScreensKtKt.probeCookCard with those values in constructor order. The flags
 * always come from the constant 73, whatever changedArg holds. probe and persistedCook are handed
 * over exactly as stored.
 */
package app.cook;

import app.pelralor.PersistedCook;
import db.TemperatureAccessory;

public final class PelraLorContent implements wd.e_2 {
    public final TemperatureAccessory probe;
    public final PersistedCook persistedCook;
    public final String label;
    public final int temperature;
    public final boolean showDetails;
    public final boolean isCooking;
    public final wd.a_2 onStart;
    public final wd.a_2 onCancel;
    /**
     * Takes one argument. invoke casts it and onOptionSelected to Function1, while the four other
     * callbacks become Function0.
     */
    public final wd.c_2 onValueChange;
    public final wd.a_2 onEdit;
    public final wd.a_2 onClose;
    public final wd.c_2 onOptionSelected;

    public PelraLorContent(TemperatureAccessory probe, PersistedCook persistedCook, String label, int temperature,
            boolean showDetails, boolean isCooking, wd.a_2 onStart, wd.a_2 onCancel, wd.c_2 onValueChange,
            wd.a_2 onEdit, wd.a_2 onClose, wd.c_2 onOptionSelected, int changed) {
        this.probe = probe;
        this.persistedCook = persistedCook;
        this.label = label;
        this.temperature = temperature;
        this.showDetails = showDetails;
        this.isCooking = isCooking;
        this.onStart = onStart;
        this.onCancel = onCancel;
        this.onValueChange = onValueChange;
        this.onEdit = onEdit;
        this.onClose = onClose;
        this.onOptionSelected = onOptionSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        int flags = androidx.compose.runtime.t_2.L(73);
        // Each callback is cast to a kotlin.jvm.functions type. Every wd object passed in must
        // therefore also implement Function0 or Function1, or the cast throws ClassCastException.
        // The final 0 is a fixed extra int argument.
        CookScreensKtKt.probeCookCard(probe, persistedCook, label, temperature, showDetails, isCooking, (kotlin.jvm.functions.Function0) onStart,
                (kotlin.jvm.functions.Function0) onCancel, (kotlin.jvm.functions.Function1) onValueChange, (kotlin.jvm.functions.Function0) onEdit,
                (kotlin.jvm.functions.Function0) onClose, (kotlin.jvm.functions.Function1) onOptionSelected, composer, flags, 0);
        return app.runtime2.A_2.a;
    }
}
