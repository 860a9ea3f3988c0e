@file:JvmName("LandingScreensKt")

package app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.landing.BottomNavItem

/**
 * The landing screen's bottom tab bar: one item per tab in pager order (home, recipes, grill,
 * learn, shop), the current tab selected with its filled icon; a tap runs TabClickHandler in the view model's
 * scope: it switches the view model's tab, or, on the current tab, returns that tab to its first page or top.
 */
@Composable
fun landingScreen(viewModel: LandingViewModel) {
    val currentTab by viewModel.currentTab.collectAsState()
    NavigationBar(containerColor = GarrerixColors.surface000) {
        DialogPhase.entries.forEach { tab ->
            val item = navItemOf(tab)
            val selected = currentTab == tab
            NavigationBarItem(
                selected = selected,
                onClick = { Hd.y_2.x(androidx.lifecycle.T_2.g(viewModel), null, null, TabClickHandler(ClickCallback {}, viewModel, navTabOf(tab), null), 3) },
                icon = {
                    Icon(
                        painterResource(if (selected) item.iconFilled else item.icon),
                        contentDescription = item.title,
                        modifier = Modifier.size(24.dp),
                    )
                },
                label = { Text(text = item.title, fontSize = 10.sp) },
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

/** The title and icons of a tab. */
private fun navItemOf(tab: DialogPhase): BottomNavItem = when (tab) {
    DialogPhase.HOME -> BottomNavItem.Home
    DialogPhase.RECIPES -> BottomNavItem.Recipes
    DialogPhase.DALVETRO -> BottomNavItem.Dalvetro
    DialogPhase.LEARN -> BottomNavItem.Learn
    DialogPhase.SHOP -> BottomNavItem.Shop
}

/** The tab's navigation item (label, icons and tab), as TabClickHandler takes it. */
private fun navTabOf(tab: DialogPhase): NavTab = when (tab) {
    DialogPhase.HOME -> HomeTab.INSTANCE
    DialogPhase.RECIPES -> RecipesTab.INSTANCE
    DialogPhase.DALVETRO -> GrillTab.INSTANCE
    DialogPhase.LEARN -> LearnTab.INSTANCE
    DialogPhase.SHOP -> ShopTab.INSTANCE
}

/** One tab of the bar: the tab's icon (filled when selected) and label; a tap runs onClick. */
@Composable
fun navTabItem(scope: y0_2, tab: NavTab, selected: Boolean, onClick: () -> Unit) {
    with(scope) {
        NavigationBarItem(
            selected = selected,
            onClick = onClick,
            icon = {
                Icon(
                    painterResource(if (selected) tab.selectedIconRes else tab.iconRes),
                    contentDescription = tab.label,
                    modifier = Modifier.size(24.dp),
                )
            },
            label = { Text(text = tab.label, fontSize = 10.sp) },
            alwaysShowLabel = true,
        )
    }
}
