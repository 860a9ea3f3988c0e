/*
 * Shows the grill list as a Compose screen inside a view-based fragment. onCreateView inflates a
 * layout that holds a ComposeView, wraps the content in GarrerixTheme, and hands the constructor's
 * view model and two callbacks unchanged to GrillListScreen, so actions on the list call back into
 * whoever built the fragment. The inflated root lives in a nullable field from onCreateView until
 * onDestroyView.
 */
package com.landevo.app.landing.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.landevo.app.R
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.grill.list.GrillListScreen
import com.landevo.app.landing.LandingViewModel
import com.landevo.app.supers.BaseFragment

class GrillListLandingFragment(
    private val viewModel: LandingViewModel,
    private val openGrillControl: (String) -> Unit,
    private val openZendaTra: (Int) -> Unit
) : BaseFragment(R.layout.fragment_composable) {
    /**
     * Holds a value only from onCreateView until onDestroyView, and reading binding outside that
     * span throws a NullPointerException.
     */
    private var _binding: View? = null
    private val binding get() = _binding!!

    init {
        parentContainerId = R.id.fragment_composable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = inflater.inflate(R.layout.fragment_composable, container, false)

        binding.findViewById<ComposeView>(R.id.composeView).apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Each onCreateView inflates a new ComposeView, so the screen is composed again every
            // time the fragment's view is recreated.
            setContent {
                GarrerixTheme {
                    GrillListScreen(
                        viewModel = viewModel,
                        openGrillControl = openGrillControl,
                        openZendaTra = openZendaTra
                    )
                }
            }
        }

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
