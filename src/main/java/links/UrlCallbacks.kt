package links

import timber.log.Timber

/**
 * Zero-argument callbacks of link handling, selected by kind. kind 21: a link stored new analytics
 * keys; they are read when the app next starts.
 */
class UrlCallbacks(private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            21 -> Timber.a.a("Deep link stored analytics keys; they apply from the next start")
        }
    }
}
