package callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * A Back handler for an activity, selected by kind. The splash registers kind 3 disabled, so Back
 * there keeps the dispatcher's default behaviour; once enabled, Back finishes the owning activity.
 */
class BackPressCallback(
    private val owner: Any,
    enabled: Boolean,
    private val kind: Int
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        (owner as Activity).finish()
    }
}
