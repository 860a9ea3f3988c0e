// Stand-in for Jetpack Compose UI (a plain renderer): the Android composition locals; `b` is the made-up name of LocalContext.
@file:JvmName("AndroidCompositionLocalsKt")
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/** The Android locals under their made-up names: b is LocalContext. */
object AndroidCompositionLocals_androidKt {
    /**
     * With nothing provided this gives a new empty Configuration, where Compose throws that the
     * local is not present.
     */
    @JvmField val a: ProvidableCompositionLocal<Configuration> = staticCompositionLocalOf { Configuration() }
    @JvmField val b: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }
    @JvmField val c: ProvidableCompositionLocal<android.content.res.Resources?> = staticCompositionLocalOf { null }
    @JvmField val f: ProvidableCompositionLocal<View> = staticCompositionLocalOf { error("CompositionLocal LocalView not present") }
    @JvmStatic fun getLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner> = androidx.lifecycle.compose.LocalLifecycleOwner
}
val LocalContext: ProvidableCompositionLocal<Context> get() = AndroidCompositionLocals_androidKt.b
val LocalView: ProvidableCompositionLocal<View> get() = AndroidCompositionLocals_androidKt.f
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> get() = androidx.lifecycle.compose.LocalLifecycleOwner
val LocalConfiguration: ProvidableCompositionLocal<Configuration> get() = AndroidCompositionLocals_androidKt.a
val LocalInspectionMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
