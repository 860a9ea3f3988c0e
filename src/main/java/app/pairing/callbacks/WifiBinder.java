package app.pairing.callbacks;

import android.os.Binder;

import com.landevo.app.grill.pairing.WifiService;

/**
 * Binder subclass for returning a connection to WifiService to callers.
 */
public final class WifiBinder extends Binder {
    /**
     * Bound clients reach the running service through this field.
     */
    public final WifiService service;

    public WifiBinder(WifiService service) {
        this.service = service;
    }
}
