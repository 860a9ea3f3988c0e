// Stand-in for Jetpack Compose UI resources (a plain renderer): stringResource(id) in compiled form under the made-up
// name adapter.AdapterUtils.getStringResource.
package adapter

object AdapterUtils {
    @JvmStatic
    fun getStringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
}
