// Stand-in for AndroidX SavedState's SavedStateReader under the made-up name SavedStateReads: an int and a
// bundle read by key (a missing key fails).
package state

import android.os.Bundle

object SavedStateReads {
    @JvmStatic fun readInt(state: Bundle, key: String): Int {
        if (!state.containsKey(key)) throw IllegalArgumentException("No valid saved state was found for the key '$key'.")
        return state.getInt(key)
    }

    @JvmStatic fun readBundle(state: Bundle, key: String): Bundle =
        state.getBundle(key) ?: throw IllegalArgumentException("No valid saved state was found for the key '$key'.")
}
