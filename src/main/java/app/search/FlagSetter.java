/*
 * Each instance is fixed to one state holder and one kind, and invoke makes a single write and
 * returns Unit. Kinds 0, 2, 3, 8 and 14 store true. Kinds 1, 4 to 6, 9 to 13, 15, 16 and 18 to 21
 * store false. Kinds 7, 17 and any kind outside 0 to 26 flip the current Boolean. Kind 25 alone
 * inspects the device's active network before choosing what to store.
 */
package app.search;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.compose.runtime.Z;

import com.google.android.gms.internal.measurement.x1_2;
import com.landevo.app.GarrerixApplication;

import app.runtime2.Unit;
import errors.ErrorType;
import app.pairing4.ConnectingStateNone;
import app.pairing4.PairingError;
import functions.Function0;

/**
 * Writes one state holder, chosen by kind, and many kinds do the same thing. Kinds 22 to 26 store
 * ConnectingStateNone or a PairingError rather than a Boolean.
 */
public final class FlagSetter implements Function0 {
    public final int kind;
    public final Z flag;

    /**
     * Here the holder comes first and the kind second, while the fields declare kind first.
     */
    public FlagSetter(Z flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Kinds 22 to 24 and 26 store this one instance, and kind 25 stores it when the device is
        // online.
        ConnectingStateNone defaults = ConnectingStateNone.INSTANCE;
        Unit done = Unit.INSTANCE;
        Z flag = this.flag;
        switch (this.kind) {
        case 0:
            flag.setValue(Boolean.TRUE);
            return done;
        case 1:
            flag.setValue(Boolean.FALSE);
            return done;
        case 2:
            flag.setValue(Boolean.TRUE);
            return done;
        case 3:
            flag.setValue(Boolean.TRUE);
            return done;
        case 4:
            flag.setValue(Boolean.FALSE);
            return done;
        case 5:
            flag.setValue(Boolean.FALSE);
            return done;
        case 6:
            flag.setValue(Boolean.FALSE);
            return done;
        case 7:
            // Flipping needs the holder to contain a non-null Boolean. A null throws
            // NullPointerException on unboxing, and a ConnectingStateNone or PairingError throws
            // ClassCastException, so a holder written by kinds 22 to 26 can't also be toggled.
            flag.setValue(!(Boolean) flag.getValue());
            return done;
        case 8:
            flag.setValue(Boolean.TRUE);
            return done;
        case 9:
            flag.setValue(Boolean.FALSE);
            return done;
        case 10:
            flag.setValue(Boolean.FALSE);
            return done;
        case 11:
            flag.setValue(Boolean.FALSE);
            return done;
        case 12:
            flag.setValue(Boolean.FALSE);
            return done;
        case 13:
            flag.setValue(Boolean.FALSE);
            return done;
        case 14:
            flag.setValue(Boolean.TRUE);
            return done;
        case 15:
            flag.setValue(Boolean.FALSE);
            return done;
        case 16:
            flag.setValue(Boolean.FALSE);
            return done;
        case 17:
            flag.setValue(!(Boolean) flag.getValue());
            return done;
        case 18:
            flag.setValue(Boolean.FALSE);
            return done;
        case 19:
            flag.setValue(Boolean.FALSE);
            return done;
        case 20:
            flag.setValue(Boolean.FALSE);
            return done;
        case 21:
            flag.setValue(Boolean.FALSE);
            return done;
        case 22:
            flag.setValue(defaults);
            return done;
        case 23:
            flag.setValue(defaults);
            return done;
        case 24:
            flag.setValue(defaults);
            return done;
        case 25: {
            GarrerixApplication application = GarrerixApplication.instance;
            // The connectivity service is looked up by name and used only if it is a
            // ConnectivityManager. Otherwise the manager stays null and control falls through to
            // the error write below.
            Object systemService = x1_2.q().getSystemService("connectivity");
            ConnectivityManager manager;
            if (systemService instanceof ConnectivityManager) {
                manager = (ConnectivityManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                // Only the active network's capabilities are checked; other connected networks are
                // not considered.
                NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Cellular, Wi-Fi or Ethernet counts as online
                    boolean hasTransport = networkCapabilities.hasTransport(0);
                    boolean hasTransport2 = networkCapabilities.hasTransport(1);
                    boolean hasTransport3 = networkCapabilities.hasTransport(3);
                    // A network whose only transport is Bluetooth (2) or VPN (4) fails this test.
                    if (hasTransport || hasTransport2 || hasTransport3) {
                        flag.setValue(defaults);
                        return done;
                    }
                }
            }
            // Reached with no manager, no capabilities or none of the three transports. The holder
            // then gets a PairingError for NO_INTERNET instead of a Boolean.
            flag.setValue(new PairingError(ErrorType.NO_INTERNET));
            return done;
        }
        case 26:
            flag.setValue(defaults);
            return done;
        // Negative kinds and kinds above 26 toggle like kinds 7 and 17, with the same Boolean
        // requirement.
        default:
            flag.setValue(!(Boolean) flag.getValue());
            return done;
        }
    }
}
