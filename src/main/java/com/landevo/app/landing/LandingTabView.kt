/*
 * Draws the landing screen's bottom navigation bar from a fixed list of five destinations. The
 * highlighted tab comes from the view model's currentRoute state, not local state, so the bar
 * recomposes whenever that route changes. A tap launches the view model's navigateTo for that tab,
 * and AddItem styles each entry.
 */
package com.landevo.app.landing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.spRegular
import kotlinx.coroutines.launch

@Composable
fun LandingTabView(landingViewModel: LandingViewModel) {
    // This scope is cancelled when LandingTabView leaves composition, which also cancels any
    // navigateTo call still running from it.
    val coroutineScope = rememberCoroutineScope()
    val currentRoute = landingViewModel.currentRoute.collectAsState()

    val items = listOf(
        BottomNavItem.Home,
        BottomNavItem.Recipes,
        BottomNavItem.Dalvetro,
        BottomNavItem.Learn,
        BottomNavItem.Shop,
    )

    NavigationBar(
        containerColor = GarrerixColors.surface000
    ) {
        items.forEach { item ->
            val selected = currentRoute.value == item.route
            // AddItem extends RowScope, so it can only be called inside NavigationBar's row
            // content.
            AddItem(
                item = item,
                selected = selected,
                onClick = {
                    coroutineScope.launch {
                        // Each lambda captures its own item, so a tap always navigates to that
                        // tab's route.
                        landingViewModel.navigateTo(item.route)
                    }
                }
            )
        }
    }
}

@Composable
private fun RowScope.AddItem(item: BottomNavItem, selected: Boolean, onClick: () -> Unit) {
    // Only icon and text colors are overridden; the selection indicator keeps the Material
    // default.
    val colors = NavigationBarItemDefaults.colors(
        selectedIconColor = GarrerixColors.text500,
        selectedTextColor = GarrerixColors.text500,
        unselectedIconColor = GarrerixColors.text300,
        unselectedTextColor = GarrerixColors.text300
    )
    // The title serves as both the icon's content description and its label, and alwaysShowLabel
    // keeps labels visible on unselected tabs too.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = {
            val icon = if (selected) item.iconFilled else item.icon
            Icon(
                painterResource(icon),
                contentDescription = item.title,
                modifier = Modifier.size(24.dp)
            )
        },
        label = {
            Text(
                text = item.title,
                fontSize = 10.sp,
                fontWeight = FontWeight.W800,
                fontFamily = FontFamily(spRegular),
                lineHeight = 16.sp,
            )
        },
        alwaysShowLabel = true,
        colors = colors
    )
}
