// Stand-in for Jetpack Compose UI resources (a plain renderer): stringResource(id) in compiled form under the
// made-up name ResourceComposables.string.
package res

object ResourceComposables {
    @JvmStatic fun string(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)

    /** CompositionLocalProvider(value) { content } in compiled form (modifier, provided value, content): shows the content. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Frame(modifier: Any?, value: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
