/*
 * Embeds a ViewPager2 in Compose whose five pages are fragments built once in the factory. Swiping
 * is disabled, so pages change only through the function registered with the view model. That
 * function moves the pager and records the index in selectedItem, and the update block re-applies
 * that index whenever the composable updates.
 */
package com.landevo.app.landing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.landevo.app.landing.tabs.GrillListLandingFragment
import com.landevo.app.landing.tabs.HomeLandingFragment
import com.landevo.app.landing.tabs.LearnLandingFragment
import com.landevo.app.landing.tabs.RecipesLandingFragment
import com.landevo.app.landing.tabs.ShopLandingFragment
import com.landevo.app.supers.BaseFragment

@Composable
fun LandingNavigation(viewModel: LandingViewModel, openGrillControl: (tilePosition:String) -> Unit, openZendaTra: (grillId: Int) -> Unit) {
    // Holds the shown page index, starting at 0 (the Home fragment), and is read again by the
    // update block below.
    val selectedItem = remember { mutableIntStateOf(0) }

    AndroidView(modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val view = ViewPager2(context)
            val activity = context as FragmentActivity
            val fragments = listOf(
                HomeLandingFragment(),
                RecipesLandingFragment(),
                GrillListLandingFragment(viewModel, openGrillControl, openZendaTra),
                LearnLandingFragment(),
                ShopLandingFragment()
            )
            view.adapter = object : FragmentStateAdapter(activity) {
                // The count comes from the same list that createFragment indexes, so positions 0
                // to 4 always map to an existing fragment.
                override fun getItemCount(): Int {
                    return fragments.size
                }
                // Returns the instance built in the factory rather than a new one, so the grill
                // list page keeps the callbacks passed in.
                override fun createFragment(position: Int): BaseFragment {
                    return fragments[position]
                }
            }
            view.offscreenPageLimit = fragments.size
            view.isUserInputEnabled = false
            // Selecting the tab that is already shown pops the back stack instead
            viewModel.setLandingNavFN {
                // The ordinal of the received value is used directly as the page index, so its
                // declaration order must match the fragment list: ordinal 2 shows the grill list.
                view.setCurrentItem(it.ordinal, false)
                // Example: with page 1 shown, a request for ordinal 3 stores 3, while a second
                // request for 3 leaves the index unchanged.
                if (selectedItem.value != it.ordinal) {
                    selectedItem.value = it.ordinal
                } else {
                    activity.supportFragmentManager.popBackStack()
                }
            }
            view
        },
        update = {
            it.setCurrentItem(selectedItem.value, false)
        })
}
