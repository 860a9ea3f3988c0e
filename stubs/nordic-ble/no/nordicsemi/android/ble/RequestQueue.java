// Stand-in for the Nordic Android BLE library: requests run in order; the queue fails at the first failed request.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

/**
 * Unlike the Nordic library's queue, which runs requests one by one as the device answers, this
 * performs them in turn within one call.
 */
public class RequestQueue extends Request {
    private final List<Request> requests = new ArrayList<>();

    RequestQueue(BleManager manager) { super(manager); }

    public RequestQueue add(Request request) {
        requests.add(request);
        return this;
    }

    @Override
    public RequestQueue done(SuccessCallback callback) { super.done(callback); return this; }

    @Override
    public RequestQueue fail(FailCallback callback) { super.fail(callback); return this; }

    @Override
    public RequestQueue invalid(InvalidRequestCallback callback) { super.invalid(callback); return this; }

    @Override
    int perform(BluetoothDevice device) {
        for (Request r : requests) {
            int status = r.perform(device);
            if (status == 0) {
                if (r.successCallback != null) r.successCallback.onRequestCompleted(device);
            } else {
                if (r.failCallback != null) r.failCallback.onRequestFailed(device, status);
                return status;
            }
        }
        return 0;
    }
}
