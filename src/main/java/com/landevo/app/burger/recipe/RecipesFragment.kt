/*
 * Builds the Recipes screen as three tabs, for explore, following and saved, backed by an
 * AppViewPager with swiping turned off, so pages change only through the TabLayout. When the
 * toolbar search is triggered, it opens RecipeSearchActivity as a separate screen.
 */
package com.landevo.app.burger.recipe

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.landevo.app.R
import com.landevo.app.adapter.ViewPagerAdapter
import com.landevo.app.burger.supers.ToolbarSearchBasedFragment
import com.landevo.app.view.AppViewPager

/**
 * The fragment that shows the Recipes screen.
 */
class RecipesFragment : ToolbarSearchBasedFragment(R.layout.fragment_recipes) {

    var mTabLayout: TabLayout? = null
    var mViewPager: AppViewPager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the ViewPagerAdapter
        val adapter = ViewPagerAdapter(requireContext(), childFragmentManager)

        // Add the Tabs
        adapter.addItem(RecipesExploreFragment(), getString(R.string.explore))
        // Tabs keep the order they are added in, so the saved tab is index 2.
        adapter.addItem(RecipesFollowingFragment(), getString(R.string.categories_following))
        adapter.addItem(RecipesSavedFragment(), getString(R.string.saved))

        mTabLayout = view.findViewById(R.id.tabs)
        mViewPager = view.findViewById(R.id.view_pager)
        mViewPager?.adapter = adapter
        // Paging by swipe is off, so the tab strip is the only way to switch.
        mViewPager?.setPagingEnabled(false)
        // Keeps all three tab fragments alive, so switching tabs does not recreate them.
        mViewPager?.offscreenPageLimit = adapter.count
        // Linked after the adapter is set, so the tab strip is built from the adapter's pages.
        mTabLayout?.setupWithViewPager(mViewPager)
    }

    override fun openSearchScreen() {
        val intent = Intent(requireContext(), RecipeSearchActivity::class.java)
        // Started for a result; any reply comes back to onActivityResult with request code 922.
        startActivityForResult(intent, 922)
    }
}
