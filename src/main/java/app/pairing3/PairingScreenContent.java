/*
 * Holds a label, change and click callbacks and an enabled flag. When invoked with a composer, it
 * renders one of three PairingScreens contents chosen by kind. The static a forwards its arguments
 * to PairingScreens.wifiConnectionScreen.
 */
package app.pairing3;

import app.runtime2.A_2;

public final class PairingScreenContent implements wd.e_2 {
    public final int kind;
    public final String label;
    public final wd.c_2 onChange;
    public final boolean enabled;
    public final wd.a_2 onClick;

    /**
     * The int i argument is accepted but not stored; only kind chooses the content.
     */
    public PairingScreenContent(String label, wd.c_2 onChange, boolean enabled, wd.a_2 onClick, int i, int kind) {
        this.kind = kind;
        this.label = label;
        this.onChange = onChange;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * The Wi-Fi connection step in the compiled form RecipeDetailsLambda's kind 1 calls it in (PairingScreens.wifiConnectionScreen).
     */
    @SuppressWarnings("unchecked")
    public static void a(kotlin.jvm.functions.Function1 onConnectionSuccess, kotlin.jvm.functions.Function0 onLocationPermissionDenied, kotlin.jvm.functions.Function0 onValidationError, kotlin.jvm.functions.Function0 onUnableToConnectWifi, kotlin.jvm.functions.Function1 onSerialNumberChallenge, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onCloseClick, Object modifier, app.grill.pairing.PairingViewModel viewModel, Object composer, int changed) {
        // Every argument is passed through in the same order, including composer and changed.
        PairingScreens.wifiConnectionScreen(onConnectionSuccess, onLocationPermissionDenied, onValidationError, onUnableToConnectWifi, onSerialNumberChallenge, onCancel, onBackClick, onCloseClick, modifier, viewModel, composer, changed);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer;
        // kind 0 renders WarningContent, 1 renders ErrorContent and any other value renders
        // SerialNumberScreen. Each gets the same t_2.L(1) result, the composer and the captured
        // values. The second argument must be an Integer: it is unboxed and discarded, so any
        // other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                PairingScreens.WarningContent(androidx.compose.runtime.t_2.L(1), composer, label, onClick, onChange, enabled);
                return A_2.a;
            case 1:
                composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                PairingScreens.ErrorContent(androidx.compose.runtime.t_2.L(1), composer, label, onClick, onChange, enabled);
                return A_2.a;
            default:
                composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                PairingScreens.SerialNumberScreen(androidx.compose.runtime.t_2.L(1), composer, label, onClick, onChange, enabled);
                return A_2.a;
        }
    }
}
