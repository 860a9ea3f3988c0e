/*
 * Runs the onGranted callback when the Boolean read from uiState is true and the app already holds
 * the camera permission. create copies the captured context, state and callback into a new
 * instance for a fresh continuation, and invoke chains create with invokeSuspend, which does the
 * check once and always returns A_2.a.
 */
package app.pairing3;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.runtime.Z;

import app.runtime2.A_2;

public final class CameraPermissionEffect extends nd.i implements wd.e_2 {
    public final Context context;
    public final wd.a_2 onGranted;
    public final Z uiState;

    public CameraPermissionEffect(Context context, Z uiState, ld.c_2 continuation, wd.a_2 action) {
        super(2, continuation);
        this.context = context;
        this.onGranted = action;
        this.uiState = uiState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        wd.a_2 action = onGranted;
        Z state = uiState;
        return new CameraPermissionEffect(context, state, continuation, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraPermissionEffect effect = (CameraPermissionEffect) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSuspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        // The value is unboxed, so it must be a non-null Boolean. The permission check only runs
        // when that value is true, and a result of 0 is PackageManager.PERMISSION_GRANTED.
        if ((Boolean) uiState.getValue() && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            onGranted.invoke();
        }
        return A_2.a;
    }
}
