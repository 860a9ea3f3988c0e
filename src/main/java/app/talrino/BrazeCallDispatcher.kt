package app.talrino

import com.braze.Braze
import com.braze.communication.dust.h_2
import com.braze.communication.dust.i
import com.braze.managers.o_2
import com.braze.storage.p_2
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils

import functions.Action

import kotlin.jvm.internal.Ref

import okhttp3.internal.ws.RealWebSocket

/**
 * Kinds 0 to 13 each pick one static call on target, and any other kind, negatives included, falls
 * through to cancelling the web socket that target holds (OkHttp's delayed-cancel task). The call's result is returned unchanged.
 */
class BrazeCallDispatcher(val target: Ref.ObjectRef<*>, val kind: Int) : Action {
    override fun invoke(): Any? = when (kind) {
        0 -> UriUtils.c(target)
        1 -> UriUtils.b(target)
        2 -> Braze.s0(target)
        3 -> Braze.q1(target)
        4 -> Braze.h(target)
        5 -> h_2.a(target)
        6 -> h_2.b(target)
        7 -> i.a(target)
        8 -> i.b(target)
        9 -> o_2.a(target)
        10 -> p_2.a(target)
        11 -> ValidationUtils.e(target)
        12 -> WebContentUtils.b(target)
        13 -> WebContentUtils.i(target)
        else -> (target.element as RealWebSocket).cancel()
    }
}
