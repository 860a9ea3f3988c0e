@file:JvmName("LandingScreensKt")

package app.screens

import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.landing.DialogPhase
import app.callback.ClickCallback
import app.landing.GrillTab
import app.landing.HomeTab
import app.landing.LearnTab
import app.landing.NavTab
import app.landing.LandingViewModel
import app.landing.RecipesTab
import app.landing.ShopTab
import app.landing.TabClickHandler
import app.landing.TabIconLambda
import com.landevo.app.compose.GarrerixColors

/**
 * The landing screen's bottom tab bar: one item per tab in pager order (home, recipes, grill,
 * learn, shop), each drawn by TabIconLambda (the tab's icon, its selected one on the current tab, and its label);
 * a tap runs TabClickHandler in the view model's
 * scope: it switches the view model's tab, or, on the current tab, returns that tab to its first page or top.
 */
@Composable
fun landingScreen(viewModel: LandingViewModel) {
    val currentTab by viewModel.currentTab.collectAsState()
    NavigationBar(containerColor = GarrerixColors.surface000) {
        DialogPhase.entries.forEach { tab ->
            val item = navTabOf(tab)
            val selected = currentTab == tab
            NavigationBarItem(
                selected = selected,
                onClick = { Hd.y_2.x(androidx.lifecycle.T_2.g(viewModel), null, null, TabClickHandler(ClickCallback {}, viewModel, item, null), 3) },
                icon = TabIconLambda(selected, item) as @Composable () -> Unit,
                label = TabIconLambda(item, selected) as @Composable () -> Unit,
                alwaysShowLabel = true,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = GarrerixColors.text500,
                    selectedTextColor = GarrerixColors.text500,
                    unselectedIconColor = GarrerixColors.text300,
                    unselectedTextColor = GarrerixColors.text300,
                ),
            )
        }
    }
}

/** The tab's navigation item (label, icons and tab), as TabClickHandler takes it. */
private fun navTabOf(tab: DialogPhase): NavTab = when (tab) {
    DialogPhase.HOME -> HomeTab.INSTANCE
    DialogPhase.RECIPES -> RecipesTab.INSTANCE
    DialogPhase.DALVETRO -> GrillTab.INSTANCE
    DialogPhase.LEARN -> LearnTab.INSTANCE
    DialogPhase.SHOP -> ShopTab.INSTANCE
}

/** One tab of the bar: the tab's icon (its selected one when selected) and label (TabIconLambda); a tap runs onClick. */
@Composable
fun navTabItem(scope: y0_2, tab: NavTab, selected: Boolean, onClick: () -> Unit) {
    with(scope) {
        NavigationBarItem(
            selected = selected,
            onClick = onClick,
            icon = TabIconLambda(selected, tab) as @Composable () -> Unit,
            label = TabIconLambda(tab, selected) as @Composable () -> Unit,
            alwaysShowLabel = true,
        )
    }
}
