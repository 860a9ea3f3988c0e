// Stand-in for androidx.activity's Compose locals under the made-up name e.i: a is LocalActivity. The real
// local computes the activity from LocalContext; here the host's context is the activity, so a is LocalContext.
package e

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object i {
    @JvmField val a: ProvidableCompositionLocal<Context> = AndroidCompositionLocals_androidKt.b
}
