// Stand-in for Jetpack Compose UI resources (a plain renderer): stringResource(id) and stringResource(id, args) in
// compiled form under the made-up name app.resources.AdapterUtils.
package app.resources

object AdapterUtils {
    @JvmStatic
    fun getString(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)

    @JvmStatic
    fun getFormattedString(id: Int, args: Array<out Any?>, composer: Any?): String =
        androidx.compose.ui.res.StringRes.get(id, args, composer)
}
