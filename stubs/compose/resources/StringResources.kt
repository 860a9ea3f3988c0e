// Stand-in for Jetpack Compose UI's stringResource in compiled form under the name package resources gives it.
package resources

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
}
