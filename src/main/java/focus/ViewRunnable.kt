package focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Posted to a focused view: shows the soft keyboard for it. [kind] is the variant it was made for.
 */
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
