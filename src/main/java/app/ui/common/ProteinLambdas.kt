package app.ui.common

import A0.s_2
import Q0.z_2
import a1.p_2
import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import com.landevo.app.network.graphql.model.CookProtein
import t0.o_2

// Variants 1, 2 and the default variant (material3's navigation-bar item row, its indicator box and ripple) are left
// out: nothing constructs them and the served library runs its own code.
// Composable content lambdas; the variant selects which one runs
class ProteinLambdas(val variant: Int, val captured: Any?) : (Any?, Any?) -> Any? {

    /**
     * Each branch runs its body only when S allows it and otherwise calls V; every branch returns
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = o_2.b
        val captured = this.captured
        when (variant) {
            0 -> {
                val composer = p1 as m_2
                val changed = (p2 as Number).toInt()
                // shouldRun is false only when the low two bits of changed are exactly 2; for
                // example, changed = 6 gives 6 and 3 = 2, so the body may be skipped.
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(force, shouldRun)) {
                    // Tinted protein icon loaded from its URL
                    val protein = captured as CookProtein
                    // captured must be a CookProtein in this variant, or the cast throws
                    // ClassCastException.
                    val uri = Uri.parse(protein.icon)
                    val name = protein.name
                    val contentScale = Q0.h_2.e
                    val tintColor = s_2.d
                    components.RemoteImage.show(
                        uri, name, null, null, A0.k(tintColor, 5), contentScale, 0, false, false, 0, null, true,
                        null, composerImpl, 12804096, 48, 5964
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            // Any other variant draws nothing.
            else -> return Unit
        }
    }
}
