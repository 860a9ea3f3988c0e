package com.landevo.app.see_all

import androidx.lifecycle.lifecycleScope
import com.landevo.app.view.vertical_list.VerticalListType
import timber.log.Timber

class SeeAllPageFragment : SeeAllPageAbstractFragment() {
    /**
     * Set only by newInstance. A fragment built any other way keeps this default.
     */
    private var carouselId: String = ""
    companion object {

        /**
         * The list layout defaults to VL1 when listType is omitted.
         */
        fun newInstance(carouselId: String,
                        containerId: Int,
                        shouldAddPadding: Boolean,
                        listType: VerticalListType = VerticalListType.VL1
        ): SeeAllPageFragment {
            Timber.d("carouselId: $carouselId")
            val seeAllPageFragment = SeeAllPageFragment()

            seeAllPageFragment.carouselId = carouselId
            seeAllPageFragment.parentContainerId = containerId
            seeAllPageFragment.shouldAddPadding = shouldAddPadding
            seeAllPageFragment.arrayListType = listType

            return seeAllPageFragment
        }
    }
    override fun fetchItems() {
        // Nothing is fetched while presenter is null.
        presenter?.fetchCarouselContentFromId(lifecycleScope, carouselId)
    }
}
