package app.dashboard

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Callbacks selected by kind. kind 16 tells whether the resources are in night mode (the dark test
 * of the system bar styles of the auth screen).
 */
class DialogCallback(private val kind: Int) : functions.Function1, wd.c_2 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            16 -> ((p1 as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            else -> Unit
        }
    }
}
