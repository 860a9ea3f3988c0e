/*
 * Runs one of several single-argument branches inside one Function1, chosen by the caseIndex fixed
 * when the instance is built. Each call casts the argument to the type its branch expects and then
 * acts on it. The branches find the hosting Activity, log throwables with Timber, pass strings
 * through unchanged, build values from the argument, or dismiss a dialog and open the exact-alarm
 * settings screen. Any caseIndex not listed falls to the else branch.
 */
package d1

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.j0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.view.new_dialog.GarrerixDialog
import timber.log.Timber

// Roles 0-7, 10, 14, 15, 20, 21, 25, 28 (Compose UI's text savers and semantics node internals and other
// libraries' lambdas) are left out: the served libraries run their own.
/**
 * Several single-argument lambdas merged into one class; [caseIndex] selects the one that runs.
 */
@Suppress("UNCHECKED_CAST")
class ArgumentDecodingLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each branch's cast throws when the argument is null or of another type, even where the
     * branch only returns Unit.
     */
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {

            8 -> {
                val composer = it as j0_2
                // Walk the context wrappers until an Activity is found.
                var context = androidx.compose.runtime.t_2.D(composer, AndroidCompositionLocals_androidKt.b) as Context
                // An Activity is itself a ContextWrapper, so it is checked on every step. For
                // example, a ContextThemeWrapper around an Activity returns that Activity on the
                // second pass. A chain ending in a plain Context returns null.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        return context
                    }
                    context = context.baseContext
                }
                return null
            }
            9 -> {
                it as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                return Unit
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
            13 -> {
                // Same cast as branches 11 and 12, but nothing is logged.
                it as Throwable
                return Unit
            }
            16 -> {
                val scope = it as u.s_2<*>
                return u.s_2.f(scope, 1, null, 6)
            }
            17 -> {
                val scope = it as u.s_2<*>
                return u.s_2.e(scope, 5, null, 6)
            }
            18 -> {
                val scope = it as u.s_2<*>
                return u.s_2.f(scope, 4, null, 6)
            }
            19 -> {
                val scope = it as u.s_2<*>
                return u.s_2.e(scope, 0, null, 6)
            }
            22 -> {
                it as z0.b_2
                return Unit
            }
            23 -> {
                it as String
                // Returns the same string, so this branch only checks the type.
                return it
            }
            24 -> {
                it as p1.f_2
                // Returns a new p1.f_2 built from 56, not the argument.
                return p1.f_2(56)
            }
            26 -> {
                it as GarrerixDialog
                return Unit
            }
            27 -> {
                val dialog = it as GarrerixDialog
                dialog.dismiss()
                // FLAG_ACTIVITY_NEW_TASK lets startActivity launch from a Context that is not an
                // Activity.
                x1_2.q().startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return Unit
            }
            else -> {
                val scope = it as u.s_2<*>
                // Joins both results with plus, and each call builds its own v.e_2.t(300, 0, null,
                // 6) value.
                return u.s_2.e(scope, 0, v.e_2.t(300, 0, null, 6), 4)
                    .plus(u.P_2.e(v.e_2.t(300, 0, null, 6), 2))
            }
        }
    }

}
