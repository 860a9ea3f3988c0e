/*
 * One object implements several callback interfaces, and kind, fixed at construction, selects
 * which cast of target each call makes. A target whose type does not match its kind throws
 * ClassCastException on the first call. apply and accept cover the Rx mapping and consuming paths.
 * onVisibilityChanged reveals a play button in one of two guide activities, attachCompleter ties a
 * Deferred to a Completer, and f builds a list of T2.g_2 values.
 */
package app.cms

import android.view.View
import io.reactivex.functions.Consumer as Acceptor
import io.reactivex.functions.Function as Mapper
import app.futures.CompletionAction
import app.home.BackCallback
import app.landing.MultiCallback
import app.mqtt.MqttCallback2
import app.network.mapping.ResponseMapper
import app.paging.OffsetMapper
import app.pairing2.MultiActionLambda
import app.polling.DispatchingLambda
import app.screens.GuideResponseCallback
import app.ui.ActionCallback
import app.lambdas.ActionDispatcher
import app.ui.content.ContentRequestHandler
import com.landevo.app.welnevia.DigitalAssemblyActivity
import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity
import com.landevo.app.rendaren.DigitalGuideInstructionOneByOneActivity
import profile.ProfileResultHandler

// Shared callback; `kind` selects which wrapped target handles the call.
class SwitchCallback(val kind: Int, val target: Any) : Mapper<Any, Any?>, Acceptor<Any>,
    androidx.media3.ui.PlayerView.ControllerVisibilityListener, T2.m_2<T2.g_2>, app.concurrent.CompleterResolver {
    /**
     * Any kind without a case here, such as 6 or 10, casts target to MqttCallback2. The kind must
     * therefore match the interface the object is actually used through.
     */
    override fun apply(o: Any): Any? = when (kind) {
        0 -> (target as OffsetMapper<*>).invoke(o)
        1 -> (target as ResponseMapper).invoke(o)
        2 -> (target as ResponseMapper).invoke(o)
        3 -> (target as ResponseMapper).invoke(o)
        4 -> (target as ContentRequestHandler).invoke(o)
        5 -> (target as ResponseMapper).invoke(o)
        7 -> (target as ResponseMapper).invoke(o)
        8 -> (target as ResponseMapper).invoke(o)
        9 -> (target as ScreenLambda).invoke(o)
        else -> (target as MqttCallback2).invoke(o)
    }

    /**
     * Any kind without a case, such as 14 or 19, casts target to ProfileResultHandler. Kinds 20
     * and 24 both use DispatchingLambda, and 16, 17 and 28 all use MultiActionLambda.
     */
    override fun accept(o: Any) { when (kind) {
        6 -> (target as ContentRequestHandler).invoke(o)
        10 -> (target as MultiCallback).invoke(o)
        11 -> (target as ActionCallback).invoke(o)
        12 -> (target as BackCallback).invoke(o)
        13 -> (target as MqttCallback2).invoke(o)
        15 -> (target as ActionDispatcher).invoke(o)
        16 -> (target as MultiActionLambda).invoke(o)
        17 -> (target as MultiActionLambda).invoke(o)
        20 -> { val index = DigitalAssemblyActivity.DEFAULT_INDEX
            (target as DispatchingLambda).invoke(o) }
        21 -> (target as GuideResponseCallback).invoke(o)
        22 -> (target as GuideResponseCallback).invoke(o)
        24 -> (target as DispatchingLambda).invoke(o)
        27 -> (target as ProfileResultHandler).invoke(o)
        28 -> (target as MultiActionLambda).invoke(o)
        else -> (target as ProfileResultHandler).invoke(o)
    } }

    // Shows the play button container once the controls become GONE.
    override fun onVisibilityChanged(position: Int) { when (kind) {
        // 8 is View.GONE. If playButtonContainer is null the method returns without change, and
        // any other visibility leaves the button as it is. Only kind 25 uses
        // DigitalGuideInstructionNineBySixteenActivity; every other kind casts target to
        // DigitalGuideInstructionOneByOneActivity.
        25 -> { if (position == 8) { val playButtonContainer = ((target as DigitalGuideInstructionNineBySixteenActivity).playButtonContainer ?: return)
            playButtonContainer.visibility = View.VISIBLE } else {
            val REQUEST_CODE = DigitalGuideInstructionNineBySixteenActivity.REQUEST_CODE } }
        else -> { if (position == 8) { val playButtonContainer = ((target as DigitalGuideInstructionOneByOneActivity).playButtonContainer ?: return)
            playButtonContainer.visibility = View.VISIBLE } else {
            val REQUEST_CODE = DigitalGuideInstructionOneByOneActivity.REQUEST_CODE } }
    } }

    /**
     * target must be a Deferred. A CompletionAction with code 3 is registered to run on
     * completion, and the method returns the constant string rather than any value of the
     * Deferred.
     */
    override fun attachCompleter(obj: app.concurrent.Completer): Any? { val deferred = (target as kotlinx.coroutines.Deferred<*>)
        deferred.invokeOnCompletion(CompletionAction(3, obj, deferred))
        return "Deferred.asListenableFuture" }

    /**
     * indexes needs at least items.a entries, or indexes[j] throws. Element j is paired with
     * indexes[j], while i and target are shared by every element built.
     */
    override fun f(i: Int, items: B2.V_2, indexes: IntArray): T8.X<T2.g_2> { val builder = T8.G_2.j<T2.g_2>()
        for (j in 0 until items.a) { builder.b(T2.g_2(i, items, j, target as T2.j_2, indexes[j])) }
        return builder.g() }
}
