// Stand-in for Compose text's emoji load callback under the made-up name LoadStateCallback: sets the state to true
// once emoji are loaded; owner is the load-state holder that registered it.
package app.fontstate

import androidx.compose.runtime.MutableState
import app.emoji.EmojiLoader

class LoadStateCallback(private val state: MutableState<Boolean>, @JvmField val owner: Any?) : EmojiLoader.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
