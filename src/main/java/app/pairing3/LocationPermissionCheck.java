/*
 * Coroutine body that, when the observed permission state holds true, asks whether fine or coarse
 * location is granted to the context. If either one is granted, it calls onGranted. When the state
 * is false, no permission check is made. It never suspends, finishes in one pass and returns the
 * unit value.
 */
package app.pairing3;

import android.content.Context;

import androidx.compose.runtime.Z;

import app.runtime2.A_2;

public final class LocationPermissionCheck extends nd.i implements wd.e_2 {
    public final Context context;
    public final wd.a_2 onGranted;
    public final Z permissionState;

    public LocationPermissionCheck(final Context context, final Z permissionState, final ld.c_2 completion, final wd.a_2 onGranted) {
        super(2, completion);
        this.context = context;
        this.onGranted = onGranted;
        this.permissionState = permissionState;
    }

    @Override
    public final ld.c_2 create(final Object value, final ld.c_2 completion) {
        // The copy keeps the same context, state holder and callback, and changes only the
        // completion.
        final wd.a_2 onGranted = this.onGranted;
        final Z permissionState = this.permissionState;
        return new LocationPermissionCheck(this.context, permissionState, completion, onGranted);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Each invoke runs a fresh copy built by create, not this instance.
        final LocationPermissionCheck check = (LocationPermissionCheck) this.create(scope, (ld.c_2) completion);
        final A_2 unit = A_2.a;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        // The value is unboxed as Boolean, so a null or non-Boolean value throws here instead of
        // skipping the check.
        if ((Boolean) permissionState.getValue()) {
            final Context context = this.context;
            // Both permissions are queried before the decision, and either alone is enough: an app
            // granted only coarse location still triggers onGranted.
            final int fineLocation = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            final int coarseLocation = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
            // 0 means the permission is granted.
            if (fineLocation == 0 || coarseLocation == 0) {
                onGranted.invoke();
            }
        }
        return A_2.a;
    }
}
