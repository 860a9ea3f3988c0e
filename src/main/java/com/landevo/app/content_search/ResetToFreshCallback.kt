/*
 * Wraps the fragment as a () -> Unit value; invoke calls resetToFresh on that instance.
 */
package com.landevo.app.content_search

/**
 * Callback that forwards to [SearchFragment.resetToFresh].
 */
@Suppress("ClassName")
private class ResetToFreshCallback(
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.resetToFresh()
    }
}
