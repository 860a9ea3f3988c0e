// Stand-in for Jetpack Compose UI's stringResource in compiled form under the made-up holder app.resources.ResourcesHelper.
package app.resources

object ResourcesHelper {
    @JvmStatic
    fun getString(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
}
