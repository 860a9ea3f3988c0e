// Stand-in for Jetpack Compose UI's stringResource in compiled form under the made-up name res.Strings.resolve.
package res

object Strings {
    @JvmStatic fun resolve(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
}
