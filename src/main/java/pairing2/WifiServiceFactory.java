/*
 * Deferred action for a WifiHelper, selected by type. Type 0 touches LocationServices and then
 * builds a b8.a_2 for the helper's application. Any other type sends a ConnectionStateReducer
 * built with 0 to the pairing flow's handler and returns app.runtime2.A_2.a.
 */
package pairing2;

import com.google.android.gms.location.LocationServices;

public final class WifiServiceFactory implements wd.a_2 {
    public final WifiHelper owner;
    public final int type;

    public WifiServiceFactory(WifiHelper owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // reading the static field makes sure LocationServices is initialized
                int api = LocationServices.a;
                return new b8.a_2(this.owner.getApplication(), b8.a_2.i, G7.b_2.K, G7.f_2.b);
            default:
                ((kotlin.jvm.functions.Function1) this.owner.pairingFlow.handler).invoke(new ConnectionStateReducer(0));
                return app.runtime2.A_2.a;
        }
    }
}
