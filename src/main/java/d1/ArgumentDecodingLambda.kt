package d1

import S0.y0_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.j0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.x1_2
import app.pairing.ui.b0_2
import timber.log.Timber

/**
 * Several single-argument lambdas merged into one class; [caseIndex] selects the one that runs.
 */
@Suppress("UNCHECKED_CAST")
class ArgumentDecodingLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Whatever argument is passed, this constructor selects case 21, so every invoke on such an
     * instance throws.
     */
    constructor(ignored: p1.e_2) : this(21)

    override fun invoke(it: Any?): Any? {
        // Any caseIndex outside 0..28, negative ones included, runs the else branch.
        when (caseIndex) {

            0 -> {
                // A null argument fails here with a NullPointerException, not a cast error.
                return O_2((it as String?)!!)
            }
            1 -> {
                // Positions in the list are fixed. An entry of false marks an absent optional
                // value and decodes to null. A required entry that is null or false fails at its
                // !!.
                val list = it as List<Any?>
                return t_2(
                    list[0]?.let { item -> D_2.q.b.invoke(item) as o1.k }!!,
                    list[1]?.let { item -> D_2.r.b.invoke(item) as o1.m_2 }!!,
                    list[2]?.let { item -> D_2.v.b.invoke(item) as p1.o_2 }!!,
                    list[3]?.let { item -> if (item == false) null else (D_2.l.c as (Any) -> Any?).invoke(item) as o1.q_2? },
                    list[4]?.let { item -> if (item == false) null else (E_2.a.c as (Any) -> Any?).invoke(item) as v_2? },
                    list[5]?.let { item -> if (item == false) null else (D_2.A.c as (Any) -> Any?).invoke(item) as o1.i? },
                    list[6]?.let { item -> if (item == false) null else (E_2.c.c as (Any) -> Any?).invoke(item) as o1.e_2? }!!,
                    list[7]?.let { item -> D_2.s.b.invoke(item) as o1.d_2 }!!,
                    list[8]?.let { item -> if (item == false) null else (E_2.d.c as (Any) -> Any?).invoke(item) as o1.s_2? }
                )
            }
            2 -> {
                val list = it as List<Any?>
                // Slot 5 is always passed as null, and list[5] is never read. For slots 0 and 11,
                // false maps to A0.s_2.h rather than null.
                return F_2(
                    list[0]?.let { item -> if (item == false) A0.s_2.h else A0.z_2.c(item as Int) }!!,
                    list[1]?.let { item -> D_2.v.b.invoke(item) as p1.o_2 }!!,
                    list[2]?.let { item -> if (item == false) null else (D_2.m.c as (Any) -> Any?).invoke(item) as h1.s_2? },
                    list[3]?.let { item -> if (item == false) null else (D_2.t.c as (Any) -> Any?).invoke(item) as h1.o_2? },
                    list[4]?.let { item -> if (item == false) null else (D_2.u.c as (Any) -> Any?).invoke(item) as h1.p_2? },
                    null,
                    list[6] as String?,
                    list[7]?.let { item -> D_2.v.b.invoke(item) as p1.o_2 }!!,
                    list[8]?.let { item -> if (item == false) null else (D_2.n.c as (Any) -> Any?).invoke(item) as o1.a_2? },
                    list[9]?.let { item -> if (item == false) null else (D_2.k.c as (Any) -> Any?).invoke(item) as o1.p_2? },
                    list[10]?.let { item -> if (item == false) null else (D_2.y.c as (Any) -> Any?).invoke(item) as k1.c_2? },
                    list[11]?.let { item -> if (item == false) A0.s_2.h else A0.z_2.c(item as Int) }!!,
                    list[12]?.let { item -> if (item == false) null else (D_2.j.c as (Any) -> Any?).invoke(item) as o1.l? },
                    list[13]?.let { item -> if (item == false) null else (D_2.o.c as (Any) -> Any?).invoke(item) as A0.O_2? }
                )
            }
            3 -> {
                val list = it as List<Any>
                // The flag comes first in the list but is the second constructor argument.
                val flag = (list[0] as Boolean?)!!
                return v_2(
                    list[1]?.let { item -> if (item == false) null else (E_2.b.c as (Any) -> Any?).invoke(item) as k? }!!,
                    flag
                )
            }
            4 -> {
                return k(it as Int)
            }
            5 -> {
                return o1.e_2(it as Int)
            }
            6 -> {
                val list = it as List<Any>
                return o1.s_2(
                    list[0]?.let { item -> if (item == false) null else (E_2.e.c as (Any) -> Any?).invoke(item) as o1.r_2? }!!,
                    (list[1] as Boolean?)!!
                )
            }
            7 -> {
                return o1.r_2(it as Int)
            }
            8 -> {
                val composer = it as j0_2
                // Walk the context wrappers until an Activity is found.
                var context = androidx.compose.runtime.t_2.D(composer, AndroidCompositionLocals_androidKt.b) as Context
                // Activity is itself a ContextWrapper, so the loop checks it before unwrapping.
                // Null means the chain ended without reaching an Activity.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        return context
                    }
                    context = context.baseContext
                }
                return null
            }
            9 -> {
                it as a1.A_2
                return Unit
            }
            10 -> {
                val node = it as y0_2
                val parent = node as b0_2
                parent.p = false
                S0.l.m(parent)
                // Returning false comes after parent.p is cleared and S0.l.m is called.
                return false
            }
            11 -> {
                it as Throwable
                Timber.e(it)
                return Unit
            }
            12 -> {
                it as Throwable
                Timber.e(it)
                return Unit
            }
            // Unlike cases 11 and 12, this one drops the throwable without logging it.
            13 -> {
                it as Throwable
                return Unit
            }
            14 -> {
                val entry = it as ee.l
                return G4.f_2.l(entry.a)
            }
            15 -> {
                it as ee.l
                return true
            }
            16 -> {
                val scope = it as u.s_2
                return u.s_2.f(scope, 1, null, 6)
            }
            17 -> {
                val scope = it as u.s_2
                return u.s_2.e(scope, 5, null, 6)
            }
            18 -> {
                val scope = it as u.s_2
                return u.s_2.f(scope, 4, null, 6)
            }
            19 -> {
                val scope = it as u.s_2
                return u.s_2.e(scope, 0, null, 6)
            }
            20 -> {
                it as ec.d_2
                return it.a
            }
            21 -> {
                throw T.j_2.h(it)
            }
            22 -> {
                it as z0.b_2
                return Unit
            }
            23 -> {
                it as String
                return it
            }
            24 -> {
                it as p1.f_2
                // The argument is ignored, and a new p1.f_2 with a fixed value is returned each
                // time.
                return p1.f_2(56)
            }
            25 -> {
                it as i7.w_2
                return true
            }
            26 -> {
                it as pc.a_2
                return Unit
            }
            27 -> {
                val dialog: androidx.fragment.app.v_2 = it as pc.a_2
                // The dialog is dismissed before the settings screen opens.
                dialog.d(false, false)
                // Because of FLAG_ACTIVITY_NEW_TASK, the start also works when the context from
                // x1_2.q() is not an Activity.
                x1_2.q().startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return Unit
            }
            28 -> {
                it as M0.w_2
                return true
            }
            else -> {
                val scope = it as u.s_2
                // The same 300 value is passed to both the e call and the P_2 transition.
                return u.s_2.e(scope, 0, v.e_2.t(300, 0, null, 6), 4)
                    .a(u.P_2.e(v.e_2.t(300, 0, null, 6), 2))
            }
        }
    }

}
