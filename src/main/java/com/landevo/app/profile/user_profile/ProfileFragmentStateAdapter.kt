/*
 * Supplies a ViewPager2 with one page for each entry in tabMenuTitles, and each page is a new
 * ProfileTabFragment built from the same container id and padding flag.
 */
package com.landevo.app.profile.user_profile

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.landevo.app.profile.profile_tab.ProfileTabFragment

internal class ProfileFragmentStateAdapter(activity: AppCompatActivity, private val tabMenuTitles: List<Int>, private val parentContainerId: Int, private val shouldAddPadding: Boolean) : FragmentStateAdapter(activity) {

    // Fragment instance created along with the adapter
    private val profileTabFragment: ProfileTabFragment = ProfileTabFragment(parentContainerId, shouldAddPadding)

    override fun getItemCount(): Int {
        return tabMenuTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position is ignored, so every page gets an identical fragment.
        return ProfileTabFragment(parentContainerId, shouldAddPadding)
    }
}
