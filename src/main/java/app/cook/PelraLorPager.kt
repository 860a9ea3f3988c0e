/*
 * Renders one page of the cook setup pager inside Compose. For page 0 it builds three callbacks
 * that capture the coroutine scope and pagerState, then hands them with the protein and probe
 * lists to proteinSelectionPage. For page 1 it resolves the cut at cutIndex, builds a back action
 * and hands everything to cutDetailsPage. Each callback is rebuilt only when one of its inputs
 * reports a change or its remembered value is the empty marker. A page counts as current only when
 * the pager position matches and recommendedTempMatchesTarget holds.
 */
package app.cook

import app.common.ScopedCallback
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.CookProtein
import com.landevo.app.network.graphql.model.PopularCookProfile

/**
 * Page content of the cook setup pager: page 0 lists the proteins, page 1 shows the selected cut.
 */
class PelraLorPager(
	@JvmField val customCook: Int,
	@JvmField val cutIndex: Int,
	@JvmField val goalTemp: Int,
	@JvmField val probeTemp: Int,
	@JvmField val temperatureStep: Int,
	@JvmField val pelraLorScreen: F.c_2,
	@JvmField val cookState: kotlinx.coroutines.CoroutineScope,
	@JvmField val availableCut: CookProtein?,
	@JvmField val cookName: String?,
	@JvmField val proteins: List<CookProtein>,
	@JvmField val probes: List<PopularCookProfile>,
	@JvmField val quitAnalytics: wd.a_2,
	@JvmField val startCooking: wd.a_2,
	@JvmField val showEndCookModal: wd.a_2,
	@JvmField val onBackToProteins: wd.a_2,
	@JvmField val onStart: wd.a_2,
	@JvmField val onScroll: Function1<*, *>,
	@JvmField val showNotAvailableAlert: Function1<*, *>,
	@JvmField val onTemperatureChanged: Function1<*, *>,
	@JvmField val onDonenessSelected: Function1<*, *>,
	@JvmField val onOptionChanged: Function1<*, *>,
	@JvmField val onInfoSelected: Function1<*, *>,
	@JvmField val onCustomTemperature: Function<*>,
	@JvmField val recommendedTempMatchesTarget: Boolean
) : (androidx.compose.foundation.pager.PagerScope, Int, androidx.compose.runtime.m_2, Int) -> Any {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(
		scope: androidx.compose.foundation.pager.PagerScope,
		page: Int,
		composer: androidx.compose.runtime.m_2,
		changed: Int
	): Any {
		// When a rememberedValue is identical to empty, the callback is built even if every change
		// flag is false.
		val empty = androidx.compose.runtime.l.a
		val pagerState = pelraLorScreen
		val coroutineScope = cookState
		val scrollPosition = pagerState.d
		val onEndCook = showEndCookModal
		val isActive = recommendedTempMatchesTarget
		when (page) {
			0 -> {
				val localComposer = composer as androidx.compose.runtime.r_2
				localComposer.b0(-2082110499)
				// Each callback is remembered until one of its inputs changes.
				val scrollChanged = localComposer.f(onScroll) or localComposer.h(coroutineScope) or localComposer.f(pagerState)
				var rememberedValue = localComposer.P()
				if (scrollChanged || rememberedValue === empty) {
					rememberedValue = ScopedCallback(onScroll, coroutineScope, pagerState, 19)
					localComposer.m0(rememberedValue)
				}
				val function1 = rememberedValue as Function1<*, *>
				val quitChanged = localComposer.f(quitAnalytics) or localComposer.h(coroutineScope) or localComposer.f(pagerState)
				var rememberedValue2 = localComposer.P()
				if (quitChanged || rememberedValue2 === empty) {
					// quitAnalytics and startCooking get separate remembered actions tagged 0 and
					// 1. Each is invalidated by its own callback as well as by the shared scope
					// and pagerState.
					rememberedValue2 = LaunchCoroutineAction(quitAnalytics, coroutineScope, pagerState, 0)
					localComposer.m0(rememberedValue2)
				}
				val action = rememberedValue2 as () -> Unit
				val startChanged = localComposer.f(startCooking) or localComposer.h(coroutineScope) or localComposer.f(pagerState)
				var rememberedValue3 = localComposer.P()
				if (startChanged || rememberedValue3 === empty) {
					rememberedValue3 = LaunchCoroutineAction(startCooking, coroutineScope, pagerState, 1)
					localComposer.m0(rememberedValue3)
				}
				val action2 = rememberedValue3 as () -> Unit
				// True only when scrollPosition.s() equals 0 and recommendedTempMatchesTarget is
				// true, and page 1 applies the same rule with 1.
				val isCurrentPage = scrollPosition.s() == 0 && isActive
				// The stability flags of CookProtein and PopularCookProfile (the compose compiler's
				// $stable fields, which source cannot read): none are claimed.
				val stability = 0
				// The argument order must match proteinSelectionPage's parameters. onEndCook and
				// showNotAvailableAlert are passed straight through, without being wrapped in a
				// remembered callback.
				proteinSelectionPage(
					proteins,
					probes,
					customCook,
					function1,
					action,
					action2,
					onEndCook,
					showNotAvailableAlert,
					isCurrentPage,
					localComposer,
					stability
				)
				localComposer.p(false)
			}
			1 -> {
				val localComposer = composer as androidx.compose.runtime.r_2
				localComposer.b0(-2080471932)
				val protein = availableCut
				val noProtein = protein == null
				val cuts = protein?.cuts
				// A null protein, a null cut list or an out-of-range cutIndex all give a null cut.
				// With two cuts, cutIndex 3 yields null while noProtein stays false.
				val cut = if (protein != null && cuts != null) {
					cuts.getOrNull(cutIndex)
				} else {
					null
				}
				val isCurrentPage = scrollPosition.s() == 1 && isActive
				val scopeChanged = localComposer.h(coroutineScope) or localComposer.f(pagerState)
				val onBack = onBackToProteins
				// The back action depends on onBack in addition to the scope and pagerState, and
				// all three checks run without short-circuiting.
				val backChanged = scopeChanged or localComposer.f(onBack)
				var rememberedValue = localComposer.P()
				if (backChanged || rememberedValue === empty) {
					rememberedValue = LaunchCoroutineAction(coroutineScope, pagerState, onBack)
					localComposer.m0(rememberedValue)
				}
				val backAction = rememberedValue as () -> Unit
				// The stability flags of CookCut and CookProtein: none are claimed, as above.
				val stability = 0
				cutDetailsPage(
					cut,
					protein,
					goalTemp,
					probeTemp,
					noProtein,
					cookName,
					onTemperatureChanged,
					temperatureStep,
					onDonenessSelected,
					onOptionChanged,
					onCustomTemperature,
					backAction,
					onEndCook,
					onStart,
					onInfoSelected,
					isCurrentPage,
					localComposer,
					stability,
					0
				)
				localComposer.p(false)
			}
			else -> {
				// Any page other than 0 or 1 renders nothing, but it still passes its own key to
				// b0 and closes with p(false) like the other branches.
				val localComposer = composer as androidx.compose.runtime.r_2
				localComposer.b0(-2085613158)
				localComposer.p(false)
			}
		}
		return Unit
	}
}
