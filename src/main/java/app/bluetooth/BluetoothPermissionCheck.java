/*
 * Checks that the app holds the Bluetooth and fine-location runtime permissions and that the
 * device's Bluetooth adapter is present and switched on, then calls onPermitted or onDenied. As in
 * the other effects, create copies the captured context and callbacks onto a new continuation, and
 * invoke runs the body straight away. When a permission check fails, neither callback runs.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BluetoothPermissionCheck extends nd.i implements wd.e_2 {
    public final Context context;
    public final Function0 onPermitted;
    public final Function0 onDenied;

    public BluetoothPermissionCheck(Context context, Function0 onPermitted, Function0 onDenied, ld.c_2 completion) {
        super(2, completion);
        this.context = context;
        this.onPermitted = onPermitted;
        this.onDenied = onDenied;
    }

    @Override
    public final ld.c_2 create(Object value, ld.c_2 completion) {
        Function0 onPermitted = this.onPermitted;
        Function0 onDenied = this.onDenied;
        return new BluetoothPermissionCheck(this.context, onPermitted, onDenied, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        BluetoothPermissionCheck check = (BluetoothPermissionCheck) create((CoroutineScope) value, (ld.c_2) completion);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        // Below API 31, bluetoothOk is true with no check at all. On API 33 with scan granted and
        // connect refused, the connect check returns nonzero, so bluetoothOk becomes false.
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = this.context;
        // From API 31 on, both the scan and the connect permission are required
        boolean bluetoothOk = !(sdkInt >= 31 && (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != 0 || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != 0));
        // Fine location is checked on every API level, and a result of 0 means the permission is
        // granted.
        boolean locationOk = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;

        // Once both permissions pass, onDenied covers three cases: a missing BluetoothManager, a
        // missing adapter, and an adapter that is switched off.
        if (bluetoothOk && locationOk) {
            BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
            if (bluetoothManager != null) {
                BluetoothAdapter adapter = bluetoothManager.getAdapter();
                if (adapter != null && adapter.isEnabled()) {
                    this.onPermitted.invoke();
                } else {
                    this.onDenied.invoke();
                }
            } else {
                this.onDenied.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
