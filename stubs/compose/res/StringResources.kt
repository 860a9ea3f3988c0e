// Stand-in for Jetpack Compose UI's stringResource in compiled form under the made-up name res.StringResources.get.
package res

object StringResources {
    @JvmStatic fun get(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
}
