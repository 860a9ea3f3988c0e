/*
 * Builds the landing pager's home page as a Compose view. onCreateView inflates a layout holding a
 * ComposeView, fetches the activity-scoped ContentViewModel and passes it to HomeRoute, together
 * with a grill-selection callback and a remembered navigation object.
 */
package com.landevo.app.landing.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.home.ContentViewModel
import app.home.HomeRoute
import com.landevo.app.R
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.supers.BaseFragment

/**
 * The landing pager's home page: the home route over the activity's content view model. A grill
 * tile makes that grill the selected one.
 */
class HomeLandingFragment : BaseFragment(R.layout.fragment_composable) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_composable, container, false)
        // Scoped to the activity, so every fragment of that activity that asks for
        // ContentViewModel gets this same instance.
        val homeViewModel = ViewModelProvider(requireActivity())[ContentViewModel::class.java]
        view.findViewById<ComposeView>(R.id.composeView).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // composition lives only as long as this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GarrerixTheme {
                    // remember keeps one instance for the life of this composition instead of
                    // creating a new one on each recomposition.
                    val navController = remember { K3.E_2(context) }
                    // The grill callback casts its argument to String; an argument of any other
                    // type throws ClassCastException.
                    HomeRoute(
                        homeViewModel,
                        { GrillCache.updateIllestGrill(it as String) },
                        { },
                        navController
                    )
                }
            }
        }
        return view
    }
}
