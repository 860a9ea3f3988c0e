/*
 * Supplies a value on demand through the Action interface, with the value chosen by a fixed
 * integer kind. Most kinds forward to a static method on a Braze in-app message class and return
 * whatever that method gives back. Kind 6 writes a preference flag and kind 7 writes a log line,
 * and both return Unit. Kind 12 returns the FirebaseAnalytics instance and kind 28 builds an
 * IntPair. The class holds no state besides kind, so every call runs its branch again.
 */
package app.lambdas

import app.lambda2.IntPair

import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$createAnimationListener$1`
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1`
import com.braze.ui.inappmessage.`InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.google.android.gms.internal.measurement.x1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.landevo.app.util.Preferences

import callbacks.Action

import timber.log.Timber

public class ValueSupplier(
    public val kind: Int,
) : Action {
    // Returns the value produced by the action selected by kind.
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it to what their kind produces, or ignore
        // the Unit that the side-effect kinds return.
        return when (kind) {
            // Kinds 0 to 5 and 8 to 27 only forward a call. No result is stored or changed here.
            0 -> `DefaultInAppMessageViewWrapper$createAnimationListener$1`.a()
            1 -> `DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1`.a()
            2 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`.d()
            3 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`.a()
            4 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`.c()
            5 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`.b()
            6 -> {
                // This only sets the flag, so repeated calls leave it true.
                Preferences.pendingFeatureUnlockedDialog = true
                Unit
            }
            7 -> {
                // Only logs the message. Nothing in this branch opens a connection.
                Timber.a.a("[MQTT] Connected on app foreground")
                Unit
            }
            8 -> DefaultInAppMessageHtmlFullViewFactory.a()
            9 -> DefaultInAppMessageHtmlViewFactory.a()
            10 -> DefaultInAppMessageModalViewFactory.a()
            11 -> DefaultInAppMessageSlideupViewFactory.a()
            // The instance is fetched again on each call, using the application context from
            // x1_2.q().
            12 -> FirebaseAnalytics.getInstance(x1_2.q().applicationContext)
            13 -> DefaultInAppMessageViewLifecycleListener.d()
            14 -> DefaultInAppMessageViewLifecycleListener.e()
            15 -> DefaultInAppMessageViewLifecycleListener.j()
            16 -> DefaultInAppMessageViewLifecycleListener.g()
            17 -> DefaultInAppMessageViewLifecycleListener.f()
            18 -> DefaultInAppMessageViewLifecycleListener.b()
            19 -> DefaultInAppMessageViewLifecycleListener.h()
            20 -> DefaultInAppMessageViewLifecycleListener.i()
            21 -> DefaultInAppMessageViewLifecycleListener.c()
            22 -> DefaultInAppMessageViewLifecycleListener.a()
            23 -> DefaultInAppMessageWebViewClientListener.c()
            24 -> DefaultInAppMessageWebViewClientListener.f()
            25 -> DefaultInAppMessageWebViewClientListener.h()
            26 -> DefaultInAppMessageWebViewClientListener.e()
            27 -> DefaultInAppMessageWebViewClientListener.i()
            // A new pair is built on every call, so callers never share an instance.
            28 -> IntPair(0, 0)
            else -> BackgroundInAppMessagePreparer.k()
        }
    }

}
