// Stand-in for Jetpack Compose UI's stringResource in compiled form (id, composer) (a plain renderer) under the
// made-up name app.compose.util.ComposeHelpers, as resources.StringResources.
package app.compose.util

object ComposeHelpers {
    @JvmStatic fun stringResource(id: Int, composer: Any?): String = resources.StringResources.stringResource(id, composer)
}
