package com.landevo.app.content_search

/**
 * Callback that forwards a finished save to [SearchFragment.onSaveItemComplete].
 */
@Suppress("ClassName")
private class OnSaveItemCompleteCallback(
    private val fragment: SearchFragment
) : (String, Boolean) -> Unit {
    /**
     * The id and saved flag are forwarded in the order received.
     */
    override fun invoke(id: String, saved: Boolean) {
        fragment.onSaveItemComplete(id, saved)
    }
}
