/*
 * Fragment that shows learning content in one request. newInstance sets its display settings, and
 * fetchItems asks the presenter for the first page.
 */
package com.landevo.app.see_all

import com.landevo.app.util.ImageSizePreset
import com.landevo.app.view.vertical_list.VerticalListType

class SeeAllPageZendaTraFragment : SeeAllPageAbstractFragment() {

    companion object {

        fun newInstance(listType: VerticalListType = VerticalListType.VL1,
                        containerId: Int,
                        shouldAddPadding: Boolean
        ): SeeAllPageZendaTraFragment {
            val seeAllPageFragment = SeeAllPageZendaTraFragment()
            seeAllPageFragment.parentContainerId = containerId
            seeAllPageFragment.shouldAddPadding = shouldAddPadding
            seeAllPageFragment.arrayListType = listType

            return seeAllPageFragment
        }
    }
    override fun fetchItems() {
        // Page 0 of 50 medium images; the presenter marks more items only when the total hit count
        // exceeds 50.
        presenter?.fetchZendaTraContent(0, 50, ImageSizePreset.MEDIUM)
    }
}
