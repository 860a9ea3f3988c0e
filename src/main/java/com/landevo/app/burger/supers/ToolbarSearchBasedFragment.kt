/*
 * Provides a base for fragments whose AppToolbar handle opens a search screen and which act on the
 * tags that screen returns. Tapping the handle calls the subclass's openSearchScreen. A returned
 * result with SearchActivity.REQUEST_CODE, RESULT_OK and a SearchTagBundle holding at least one
 * tag opens an ExpandedListFragment with that bundle, using recipe-category expansion for RECIPE
 * objects and learn-article expansion otherwise.
 */
package com.landevo.app.burger.supers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.landevo.app.R
import com.landevo.app.burger.learn.LearnArticleExpansionFragment
import com.landevo.app.burger.recipe.RecipeCategoryExpansionFragment
import com.landevo.app.model.SearchTagBundle
import com.landevo.app.view.AppToolbar
import timber.log.Timber

abstract class ToolbarSearchBasedFragment(@LayoutRes layout: Int) : BaseFragment(layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout passed to the constructor must contain app_toolbar, because findViewById is
        // used here without a null check.
        view.findViewById<AppToolbar>(R.id.app_toolbar).setHandleOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openSearchScreen()
            }
        })
    }

    /**
     * Opens search screen.
     */
    protected abstract fun openSearchScreen()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results get nothing beyond the super call.
        if (requestCode == SearchActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Missing data, a missing extra or an empty tag list all result in no navigation.
            data?.getParcelableExtra<SearchTagBundle>("EXTRA_RESULT")?.let {
                if (it.searchTags.isNotEmpty()) {
                    Timber.d("Search for tags: %s", it)
                    (requireActivity() as BaseActivity)
                            .startFragment(if (it.objectType == SearchTagBundle.ObjectType.RECIPE)
                                ExpandedListFragment.newInstance(RecipeCategoryExpansionFragment::class.java, it)
                            else {
                                // This branch handles every object type other than RECIPE.
                                ExpandedListFragment.newInstance(LearnArticleExpansionFragment::class.java, it)
                            })
                }
            }
        }
    }
}
