/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive the fragment.
 */
package com.landevo.app.recipe.steps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
