/*
 * Lays out the landing screen as a scaffold whose bottom bar is the tab view and whose body stacks
 * the fragment pager, the grill player strip and the dashboard in one box. Both a grill player tap
 * and the grill list's control callback go through openGrillControl. Opening the other grill
 * screen goes through the main view model with the current context.
 */
package com.landevo.app.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.landevo.app.MainActivityViewModel
import com.landevo.app.grill.control.dashboard.Dashboard
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.player.GrillPlayerContainer

@Composable
fun LandingScreen(vm: MainActivityViewModel) {
    val landingActivityViewModel = vm.landingActivityViewModel
    val controller: NavHostController = rememberNavController()
    val grillPlayerCount = landingActivityViewModel.grillPlayerCount.collectAsState()
    val context = LocalContext.current
    // This runs on every recomposition, so the view model is handed the remembered controller each
    // time.
    landingActivityViewModel.setInternalVars(controller)

    Scaffold(bottomBar = {
        LandingTabView(landingActivityViewModel)
    }) { innerPadding ->
        Box(Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            LandingNavigation(landingActivityViewModel, { openGrillControl(vm, it) }) {
                vm.navigateToZendaTra(
                    it,
                    context
                )
            }
            // Declared after the pager in the same box, so it is drawn over it, aligned to the
            // bottom edge with a 4 dp gap.
            GrillPlayerContainer(
                landingActivityViewModel.grillPlayerViewModels,
                vm.temperatureBackgroundViewModel,
                grillPlayerCount.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 4.dp)
            ) {
                openGrillControl(vm, it)
            }
            // Declared last, so it is drawn above both the pager and the grill players.
            Dashboard(vm)
        }
    }
}

/**
 * The cache is updated with the tile position before the dashboard visibility is toggled.
 */
private fun openGrillControl(vm: MainActivityViewModel, it: String) {
    GrillCache.updateIllestGrill(it)
    vm.dashboardViewModel.toggleVisibility()
}
