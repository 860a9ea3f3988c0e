/*
 * Fragment that shows the user's saved recipes. newInstance sets the container id, padding flag
 * and list type, and fetchItems asks the presenter to page through saved recipes in this
 * fragment's lifecycleScope.
 */
package com.landevo.app.see_all

import androidx.lifecycle.lifecycleScope
import com.landevo.app.view.vertical_list.VerticalListType

class SeeAllPageSavedRecipeFragment : SeeAllPageAbstractFragment() {

    companion object {

        /**
         * listType is first but has a default, so callers that skip it must pass containerId and
         * shouldAddPadding by name.
         */
        fun newInstance(listType: VerticalListType = VerticalListType.VL1,
                        containerId: Int,
                        shouldAddPadding: Boolean
        ): SeeAllPageSavedRecipeFragment {
            val seeAllPageFragment = SeeAllPageSavedRecipeFragment()
            seeAllPageFragment.parentContainerId = containerId
            seeAllPageFragment.shouldAddPadding = shouldAddPadding
            seeAllPageFragment.arrayListType = listType
            return seeAllPageFragment
        }
    }
    override fun fetchItems() {
        presenter?.fetchSavedRecipeContent(lifecycleScope)
    }
}
