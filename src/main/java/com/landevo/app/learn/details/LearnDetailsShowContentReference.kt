/*
 * Wraps a LearnDetailsFragment as a one-argument Boolean function. Invoking it casts the bound
 * receiver and calls showLearnDetailsContent with the flag.
 */
package com.landevo.app.learn.details

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to LearnDetailsFragment.showLearnDetailsContent
internal class LearnDetailsShowContentReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, LearnDetailsFragment::class.java, "showLearnDetailsContent", "showLearnDetailsContent(Z)V", 0),
    Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) = (this.receiver as LearnDetailsFragment).showLearnDetailsContent(p1)
}
