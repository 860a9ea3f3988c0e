package app.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.host.MainHost

/** The landing header's link action (app.landing.RecipeDetailsLambda, kind 0): opens the link it is given. */
class HostContextAction(@JvmField val host: MainHost, @JvmField val context: Context, @JvmField val role: Int) : wd.c_2 {
    override fun invoke(value: Any?): Any? {
        val link = value as? String ?: return Unit
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
