/*
 * Returns the host activity's default ViewModelProvider.Factory for creating shared view models;
 * requireActivity throws if detached.
 */
package com.landevo.app.auth.sign_up

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SignUpEmailFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
