// Stand-in for AndroidX SavedState's missing-key error under the made-up name MissingKeyErrors: keyNotFound
// reports the key (the caller then fails).
package errors

object MissingKeyErrors {
    @JvmStatic fun keyNotFound(key: String) {
        android.util.Log.e("SavedState", "No valid saved state was found for the key '$key'.")
    }
}
