package com.landevo.app.grill.control.dashboard.components

// Remaining fraction for a completion percentage in 0..100.
private class CompletionProgress(private val completeProgress: Int) : () -> Float {
    /**
     * 100f avoids integer division. For example, 25 gives 1 - 0.25 = 0.75.
     */
    override fun invoke() = 1 - completeProgress / 100f
}
