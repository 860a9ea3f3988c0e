/*
 * Supplies creation extras from the given producer, or from the host activity's defaults when the
 * producer is null.
 */
package com.landevo.app.auth.sign_up

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SignUpEmailExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
