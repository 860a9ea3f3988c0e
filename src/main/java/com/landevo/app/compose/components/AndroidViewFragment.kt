package com.landevo.app.compose.components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.landevo.app.compose.findActivity

/**
 * Uses an AndroidView to render a fragment within a composable
 *
 * When the back button is pressed:
 *
 * 1. If there is a backstack, hand back control to the FragmentManager
 * 2. If there is no backstack, tell the navController to go back, which will
 *    clean up the composable
 * 3. If the navController could not go back, close the activity
 */
@Composable
fun AndroidViewFragment(
    navController: NavController,
    modifier: Modifier = Modifier,
    fragmentId: Int,
    fragment: Fragment,
    fragmentManager: FragmentManager?
) {
    val context = LocalContext.current
    BackHandler(enabled = true) {
        // A null fragmentManager counts as an empty back stack, so back presses go straight to the
        // navController.
        val backStackEntryCount = fragmentManager?.backStackEntryCount ?: 0
        if (backStackEntryCount > 0) {
            fragmentManager?.popBackStack()
            // Return here so that popping a fragment does not also pop the composable's own
            // destination.
            return@BackHandler
        }

        val didPop = when (navController) {
            is NavHostController -> {
                // NavHostController pops go through NavigationController, and other controllers
                // pop directly. Both report whether an entry was removed.
                NavigationController.popBackStack(navController)
            }
            else -> {
                navController.popBackStack()
            }
        }

        if (!didPop) {
            // The activity is closed only when neither back stack had anything to pop. If no
            // activity is found, the press does nothing.
            context.findActivity()?.finish()
        }
    }
    AndroidView(
        factory = {
            FragmentContainerView(context).apply {
                // The container id must equal fragmentId because the replace transaction targets
                // that id. Without a fragmentManager the container stays empty.
                id = fragmentId
                fragmentManager
                    ?.beginTransaction()
                    ?.replace(fragmentId, fragment, fragment::class.java.simpleName)
                    ?.commit()
            }
        },
        modifier = modifier,
        update = {
        }
    )
}
