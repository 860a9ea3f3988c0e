// Stand-in for Google Analytics for Firebase's measurement SDK interface under its short name L0_2 (what the
// analytics connector calls): a/b/k/l read the app instance id, GMP app id, screen class and screen name,
// g makes an event id, c/h set and clear a conditional user property, d/f end and begin an ad-unit exposure,
// e logs an event, i/j/m read conditional properties, the user-property limit and the user properties.
package app.parcel2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface L0_2 {
    String a();

    String b();

    void c(Bundle bundle);

    void d(String adUnitId);

    void e(String origin, String name, Bundle params);

    void f(String adUnitId);

    long g();

    void h(String name, String clearEventName, Bundle clearEventParams);

    List i(String origin, String clearEventName);

    int j(String origin);

    String k();

    String l();

    Map m(String origin, String propertyNamePrefix, boolean includeInternal);
}
