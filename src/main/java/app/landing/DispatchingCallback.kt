/*
 * Acts as one callback object for several listener interfaces, choosing its behaviour from the
 * integer `type` and casting `payload` to whatever that code expects. `accept` forwards an
 * incoming value to the payload as a function. `invoke(listener)` writes the payload into a
 * listener's method or fields. `z` handles a finished token task and forwards a new token. A
 * payload of the wrong type for its code throws `ClassCastException` when the callback fires, not
 * when it is built.
 */
package app.landing

import B2.N_2
import B2.Z
import T8.X
import app.compose.DeepLinkActions
import app.network.foundation.FoundationApi
import app.ui.content.ContentRequestHandler
import com.braze.Braze
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.util.Preferences
import timber.log.Timber
import java.io.IOException

class DispatchingCallback(
    val type: Int,
    val payload: Any?
) : io.reactivex.functions.Consumer<Any?>, l8.c_2, l8.g_2, F2.w_2, E2.l {

    /**
     * Ignores `a`, `r`, `e` and `z` and fixes the code to 22. Code 22 has no branch of its own in
     * `invoke`, so it falls to `else` and sets `listener.w` to `b.a`.
     */
    constructor(a: J2.a_2, r: R2.r_2, b: R2.w_2, e: IOException, z: Boolean) : this(
        22,
        b
    )

    /**
     * Takes the code as the last argument and swaps it to the front, so `(x, p, 5)` builds `type =
     * 5`, `payload = p`.
     */
    constructor(a: J2.a_2, b: Any?, i: Int) : this(i, b)

    override fun a(l1: Long, w: E2.w_2) {
        when (this.type) {
            // Only code 11 calls `d`; every other code calls `e` with the same three arguments.
            11 -> Y2.b_2.d(
                l1,
                w,
                (payload as F3.E_2).c
            )
            else -> Y2.b_2.e(
                l1,
                w,
                (payload as F3.E_2).c
            )
        }
    }

    override fun accept(o: Any?) {
        val b = this.payload
        when (this.type) {
            // Codes 0–2 and 26–28, and any code not listed, treat the payload as a plain
            // one-argument function.
            0, 1, 2 -> (b as (Any?) -> Any?).invoke(o)
            3 -> (b as LandingLambda).invoke(o)
            4, 6 -> (b as DeepLinkActions).invoke(o)
            7, 8 -> (b as LandingLambda).invoke(o)
            9 -> (b as LandingLambda).invoke(o)
            23 -> (b as MultiCallback).invoke(o)
            24 -> (b as ContentRequestHandler).invoke(o)
            26, 28 -> (b as (Any?) -> Any?).invoke(o)
            27 -> (b as (Any?) -> Any?).invoke(o)
            else -> (b as (Any?) -> Any?).invoke(o)
        }
    }

    override fun h(o: Any?): l8.h_2 {
        // The argument is ignored; the result depends only on the payload.
        return Y8.b_2.y(payload as E9.j_2)
    }

    override operator fun invoke(listener: Any) {
        when (this.type) {
            // Codes 13–18 expect an `N_2` listener; codes 20, 21 and the `else` branch expect a
            // `J2.l`.
            13 -> (listener as N_2).F(payload as B2.D_2?)
            14 -> (listener as N_2).g(payload as Z?)
            15 -> (listener as N_2).n(payload as D2.c_2?)
            16 -> (listener as N_2).F((payload as I2.x_2).a.p0)
            17 -> (listener as N_2).s(payload as B2.F_2?)
            18 -> (listener as N_2).e(payload as X<*>?)
            20 -> {
                (listener as J2.l).o = payload as B2.J_2?
            }

            21 -> {
                val l1 = listener as J2.l
                val y = l1.y
                val b = payload as I2.c_2
                // Adds to the existing values instead of replacing them, so repeated calls sum.
                // For example, `y = 2` with `g = 3` becomes 5.
                l1.y = y + b.g
                l1.z += b.e
            }

            else -> {
                (listener as J2.l).w = (payload as R2.w_2).a
            }
        }
    }

    override fun z(task: l8.h_2) {
        // On failure, logs an exception carrying the task and returns without sending anything.
        if (!task.j()) {
            Timber.a.e(Exception(MainActivity::class.java.name + " Firebase token retrieval error $task"))
            return
        }
        val preferences = Preferences
        // Skip when the token and device version are already stored
        if (preferences.fcmToken == task.h() && preferences.fcmDeviceVersion == FoundationApi.userAgent) {
            return
        }
        val o = task.h()
        // Runs only when the token or the user agent differs from what `Preferences` holds. The
        // same `task.h()` value then goes to both the backend and Braze.
        FoundationApi.sendFcmToken(o as String)
        // This path needs the payload to be a `MainActivity`.
        Braze.getInstance(payload as MainActivity).setRegisteredPushToken(task.h() as String)
    }
}
