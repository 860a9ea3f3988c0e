/*
 * Deferred action for a BlePairingHelper, selected by type. Type 0 sends an F0_2 event built with
 * 25 to the helper's onEvent callback and returns app.runtime2.A_2.a. Any other type returns a
 * fused location provider client for the helper's application.
 */
package pairing2;

import com.google.android.gms.location.LocationServices;

import app.animation.transition.F0_2;

public final class ServiceInitializer implements wd.a_2 {
    public final int type;
    public final BlePairingHelper owner;

    public ServiceInitializer(BlePairingHelper owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.owner.getCallbacks().onEvent).invoke(new F0_2(25));
                return app.runtime2.A_2.a;

            default:
                // reading the static field makes sure LocationServices is initialized
                int api = LocationServices.a;
                return LocationServices.getFusedLocationProviderClient(
                        this.owner.getApplication()
                );
        }
    }
}
