// Stand-in for Play services location's FusedLocationProviderClient implementation under the made-up name b8.a_2:
// made from the context, its Api (i), the Api's options and the client settings; it is the plain client.
package b8;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class a_2 extends FusedLocationProviderClient {
    public static final Api<Object> i = LocationServices.API;

    public a_2(Context context, Api<?> api, Object options, Object settings) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
