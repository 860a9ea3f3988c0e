/*
 * Gives the host activity's ViewModelStore so fragments share view models; requireActivity throws
 * if detached.
 */
package com.landevo.app.auth.sign_up

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SignUpNameActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
