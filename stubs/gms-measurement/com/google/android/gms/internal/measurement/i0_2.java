// Stand-in for Google Analytics for Firebase's measurement SDK client under its short name i0_2 (the same
// client as Measurement): c counts the event ids made up locally; f gives the conditional user properties
// (none), b the maximum user properties, a the user properties.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class i0_2 extends Measurement {
    public int c;

    public List f(String origin, String clearEventName) {
        return new ArrayList<>();
    }

    public int b(String origin) {
        return 25;
    }

    public Map a(String origin, String propertyNamePrefix, boolean includeInternal) {
        return new LinkedHashMap<>(userProperties);
    }
}
