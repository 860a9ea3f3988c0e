/*
 * Shares the latest make-now selection between observers through LiveData, so a fragment can
 * publish a selection and others react to it.
 */
package com.landevo.app.make_now

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landevo.app.grill.list.MakeNowGrillFragment

class MakeNowSelectionViewModel: ViewModel() {
    private val mutableItem = MutableLiveData<MakeNowGrillFragment.Companion.MakeNowSelectionDTO>()
    fun selectMakeNow(makeNowDTO: MakeNowGrillFragment.Companion.MakeNowSelectionDTO) {
        // Assigning value notifies active observers at once and must happen on the main thread.
        mutableItem.value = makeNowDTO
    }

    fun getMakeNowDTO(): LiveData<MakeNowGrillFragment.Companion.MakeNowSelectionDTO> = mutableItem
}
