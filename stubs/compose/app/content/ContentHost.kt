// Stand-in for androidx.activity's Compose entry under the app's name ContentHost: setContent puts a ComposeView in the activity.
package app.content

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView

object ContentHost {
    /** setContent(activity, content): content is a composable lambda given as a (composer, changed) function. */
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: Any) {
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val existing = root?.getChildAt(0) as? ComposeView
        if (existing != null) {
            existing.setComposable(content)
        } else {
            val view = ComposeView(activity)
            view.setComposable(content)
            activity.setContentView(view)
        }
    }
}
