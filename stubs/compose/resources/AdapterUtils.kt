// Stand-in for Jetpack Compose UI resources (a plain renderer): stringResource in compiled form (id, composer) under the
// name resources.AdapterUtils gives it.
package resources

object AdapterUtils {
    @JvmStatic fun stringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
    /** listOf(*elements) */
    @JvmStatic fun toList(elements: Array<*>): List<Any?> = elements.toList()
}
