/*
 * Fragment that shows one carousel's full list. newInstance records the carousel id and display
 * settings, and fetchItems asks the presenter to page through that carousel.
 */
package com.landevo.app.see_all

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.landevo.app.view.vertical_list.VerticalListType
import timber.log.Timber

class SeeAllPageFragment : SeeAllPageAbstractFragment() {
    /**
     * Read from the arguments that newInstance sets, so a recreated fragment keeps it.
     */
    private val carouselId: String get() = arguments?.getString(ARG_CAROUSEL_ID) ?: ""
    companion object {
        private const val ARG_CAROUSEL_ID = "carousel_id"

        /**
         * Only carouselId goes into the arguments bundle; container id, padding flag and list type
         * are set directly on the instance's properties.
         */
        fun newInstance(carouselId: String,
                        containerId: Int,
                        shouldAddPadding: Boolean,
                        listType: VerticalListType = VerticalListType.VL1
        ): SeeAllPageFragment {
            Timber.d("carouselId: $carouselId")
            val seeAllPageFragment = SeeAllPageFragment()

            seeAllPageFragment.arguments = bundleOf(ARG_CAROUSEL_ID to carouselId)
            seeAllPageFragment.parentContainerId = containerId
            seeAllPageFragment.shouldAddPadding = shouldAddPadding
            seeAllPageFragment.arrayListType = listType

            return seeAllPageFragment
        }
    }
    /**
     * Hands the presenter this fragment's lifecycleScope; when presenter is null nothing is
     * requested, and missing arguments yield an empty carouselId.
     */
    override fun fetchItems() {
        presenter?.fetchCarouselContentFromId(lifecycleScope, carouselId)
    }
}
