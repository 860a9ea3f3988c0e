// Stand-in for the push token hand-off under the short name e_2: a new Firebase token is
// registered with Braze, as Braze asks custom messaging services to do.
package Kb

import com.braze.Braze
import com.google.android.gms.internal.measurement.x1_2

object e_2 {
    @JvmStatic
    fun e(token: String) {
        Braze.getInstance(x1_2.q()).setRegisteredPushToken(token)
    }
}
