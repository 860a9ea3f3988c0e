@file:JvmName("PelraLorPagesKt")

package app.cook

import androidx.compose.runtime.Composable
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.CookProtein
import com.landevo.app.network.graphql.model.PopularCookProfile

/**
 * The cook setup pager's first page in compiled form (the arguments, then the composer and changed flags): the
 * protein picker with the popular cook profiles, [popularCookProfiles].
 */
@Suppress("UNCHECKED_CAST")
fun proteinSelectionPage(
    proteins: List<CookProtein>, probes: List<PopularCookProfile>, selectedIndex: Int, onProteinSelected: Function1<*, *>,
    onManualClick: Function0<*>, onMoreClick: Function0<*>, onClose: Function0<*>, onProfileSelected: Function1<*, *>,
    isManualSelected: Boolean, composer: Any?, changed: Int,
) {
    val content: @Composable () -> Unit = {
        popularCookProfiles(
            proteins, probes, selectedIndex, { (onProteinSelected as (Any?) -> Any?)(it) }, { onManualClick() },
            { onMoreClick() }, { onClose() }, { (onProfileSelected as (Any?) -> Any?)(it) }, isManualSelected,
        )
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * The cook setup pager's second page in compiled form (the arguments, then the composer, changed flags and
 * defaults mask): the chosen cut's setup, [pelraLorScreen].
 */
@Suppress("UNCHECKED_CAST")
fun cutDetailsPage(
    cut: CookCut?, protein: CookProtein?, temperature: Int, selectedDonenessIndex: Int, isManual: Boolean,
    probeName: String?, onProbeNameChange: Function1<*, *>, bottomBarHeight: Int, onCutSelected: Function1<*, *>,
    onTempChange: Function1<*, *>, onTemperatureSelected: Function<*>, onBackPressed: Function0<*>,
    onClosePressed: Function0<*>, onCookPressed: Function0<*>, openWebView: Function1<*, *>,
    scrollToSelectedCut: Boolean, composer: Any?, changed: Int, defaults: Int,
) {
    val content: @Composable () -> Unit = {
        pelraLorScreen(
            cut, protein, temperature, selectedDonenessIndex, isManual, probeName.orEmpty(),
            { (onProbeNameChange as (Any?) -> Any?)(it) }, bottomBarHeight, { (onCutSelected as (Any?) -> Any?)(it) },
            { (onTempChange as (Any?) -> Any?)(it) },
            { value, custom -> (onTemperatureSelected as (Any?, Any?) -> Any?)(value, custom) },
            { onBackPressed() }, { onClosePressed() }, { onCookPressed() },
            { (openWebView as (Any?) -> Any?)(it) }, scrollToSelectedCut,
        )
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
