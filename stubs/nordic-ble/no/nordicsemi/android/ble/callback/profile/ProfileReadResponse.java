// Stand-in for the Nordic Android BLE library: a read response that a profile can check.
package no.nordicsemi.android.ble.callback.profile;

import android.os.Parcel;

import no.nordicsemi.android.ble.data.Data;

public class ProfileReadResponse {
    public Data data;
    /** Whether the response was valid. */
    public boolean c = true;

    public ProfileReadResponse() {}

    public ProfileReadResponse(Parcel in) {
        data = new Data(in.createByteArray());
    }

    public boolean isValid() { return c; }
}
