// Stand-in for Jetpack Compose UI's stringResource (compiled form) and Kotlin's listOf(array) under the made-up name
// support.AdapterUtils.
package support

object AdapterUtils {
    @JvmStatic fun stringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)

    @JvmStatic fun listOf(items: Array<out Any?>): List<Any?> = items.toList()
}
