/*
 * Defines the two sides of a see-all page. The presenter fetches pages of content and pushes each
 * page to the view through setHasMoreItems, updateVerticalList and showVerticalList. The view
 * reports reaching the end of the list through the callback it is given.
 */
package com.landevo.app.see_all

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.landevo.app.util.ImageSizePreset
import com.landevo.app.view.vertical_list.VerticalListItem
import com.landevo.app.view.vertical_list.VerticalListType

interface SeeAllPageContract {
    interface View {
        fun showVerticalList()
        /**
         * Passing null detaches the end-of-list callback; the presenter does this once no pages
         * remain.
         */
        fun onEndOfListReached(callback: (() -> Unit)?)
        fun setHasMoreItems(hasMore: Boolean)
        fun showErrorMessage()
        var parentContainerId: Int
        var shouldAddPadding: Boolean
        val fragmentContext: Context
        var arrayListType: VerticalListType

        fun updateVerticalList(
            headerTitle: String,
            totalCount: Int?,
            newItemList: List<VerticalListItem>
        )
    }

    interface Presenter {
        fun fetchCarouselContentFromId(
            lifecycleScope: LifecycleCoroutineScope,
            carouselId: String
        )

        fun fetchSavedRecipeContent(lifecycleScope: LifecycleCoroutineScope)
        fun fetchZendaTraContent(page: Int, pageSize: Int, preset: ImageSizePreset)
    }
}
