/*
 * Handles the splash screen's button clicks by action code. Code 0 replaces the splash fragment
 * with the landing screen and adds the change to the back stack. Codes 1, 2 and 3 all restart the
 * splash activity through the fragment. Any other code opens a registration web page in an app
 * that views links.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentTransaction

class SplashClickListener(
    val fragment: SplashFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                var landing: LandingFragment = LandingFragment()
                var transaction: FragmentTransaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                // The landing screen takes the container the splash fragment was placed in.
                transaction.replace(fragment.id, landing, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            1 -> {
                fragment.openSplashScreen()
            }
            2 -> {
                fragment.openSplashScreen()
            }
            3 -> {
                fragment.openSplashScreen()
            }
            else -> {
                // The intent names no app, so Android picks whichever installed app handles the
                // web address.
                var intent: Intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("https://www.grill-vendor.example/register-grill")
                fragment.startActivity(intent)
            }
        }
    }
}
