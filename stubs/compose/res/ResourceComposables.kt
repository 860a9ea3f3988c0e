// Stand-in for Jetpack Compose UI resources (a plain renderer): stringResource(id) in compiled form under the
// made-up name ResourceComposables.string.
package res

object ResourceComposables {
    @JvmStatic fun string(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
}
