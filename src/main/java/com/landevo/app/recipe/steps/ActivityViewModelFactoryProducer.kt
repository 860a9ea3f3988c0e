/*
 * Returns the host activity's default view model factory, read at call time, so the fragment must
 * be attached then.
 */
package com.landevo.app.recipe.steps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
