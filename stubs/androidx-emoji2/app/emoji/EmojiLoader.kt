// Stand-in for AndroidX emoji2's EmojiCompat under the made-up name EmojiLoader: its load state (0 loading,
// 1 loaded, 2 failed) and the callbacks told when loading ends. Nothing is downloaded here: loading ends at once,
// as with no emoji font provider.
package app.emoji

object EmojiLoader {
    const val LOAD_STATE_LOADING = 0
    const val LOAD_STATE_SUCCEEDED = 1
    const val LOAD_STATE_FAILED = 2

    abstract class InitCallback {
        open fun onInitialized() {}
        open fun onFailed(error: Throwable?) {}
    }

    private var loadState = LOAD_STATE_SUCCEEDED

    @JvmStatic fun getInstance(): EmojiLoader = this

    fun getLoadState(): Int = loadState

    fun registerInitCallback(callback: InitCallback) {
        when (loadState) {
            LOAD_STATE_SUCCEEDED -> callback.onInitialized()
            LOAD_STATE_FAILED -> callback.onFailed(null)
        }
    }
}
