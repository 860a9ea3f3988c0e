package app.dispatch

import com.google.android.gms.internal.measurement.x1_2

/**
 * Plain string helpers: app strings by resource id (the message names the call, for the null
 * check), and two values joined into one string.
 */
object HashAndStringHelper {

    @JvmStatic
    fun getString(resId: Int, message: String): String {
        val string = x1_2.q().getString(resId)
        checkNotNull(string) { message }
        return string
    }

    @JvmStatic
    fun requireString(resId: Int, message: String): String = getString(resId, message)

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"

    /**
     * stringResource(id) in compiled form as R8 merged it here: [modifier] and [value] are the caller's and are not
     * used; the string comes through [composer].
     */
    @JvmStatic
    fun stringResource(modifier: Any?, value: Int, composer: Any?, resId: Int, composer2: Any?): String =
        androidx.compose.ui.res.StringRes.get(resId, composer)

    /** stringResource(id) inside its own group ([groupKey]), ended with [endGroup] as the composer's end flag. */
    @JvmStatic
    fun stringResourceWithKey(composer: Any?, groupKey: Int, resId: Int, composer2: Any?, endGroup: Boolean): String {
        (composer as androidx.compose.runtime.r_2).b0(groupKey)
        val text = androidx.compose.ui.res.StringRes.get(resId, composer)
        composer.p(endGroup)
        return text
    }

    @JvmStatic
    fun concatBoolean(text: String, value: Boolean): String = text + value

    /**
     * A spacer [height] tall (Compose's Spacer(Modifier.height(height)), R8 merged it here), then
     * the end of the caller's group ([endGroup] as the composer's end flag).
     */
    @JvmStatic
    fun addSpacing(modifier: Any?, height: androidx.compose.ui.unit.Dp, composer: Any?, endGroup: Boolean) {
        androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.f(modifier, height.value))
        (composer as androidx.compose.runtime.r_2).p(endGroup)
    }

    /**
     * A composable destination's argument check (R8 merged it here): the scope and the back-stack
     * entry must be given; [flags] is the changed-flags argument, not checked.
     */
    @JvmStatic
    fun checkComposableArgs(flags: Int?, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
        requireNotNull(scope) { scopeName }
        requireNotNull(entry) { entryName }
    }
}
