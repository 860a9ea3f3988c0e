// Stand-in for androidx.activity's edge-to-edge (short names): the hidden view that restyles the bars on a configuration change.
package app.bridge

import android.content.Context
import android.content.res.Configuration
import android.view.View

class AuthComposeView(private val restyle: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        restyle.run()
    }
}
