/*
 * Handles clicks on the welcome screen, choosing by the action code given at construction. Codes 0
 * and 1 open the auth activity with a sign-in or sign-up redirect extra. Any other code replaces
 * the welcome fragment with the landing screen.
 */
package app.screens

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.landevo.app.auth.ComposeAuthActivity

class NavClickListener(
    val fragment: WelcomeFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val intent: Intent = Intent(fragment.requireContext(), ComposeAuthActivity::class.java)
                intent.putExtra("EXTRA_REDIRECT_SIGN_IN", true)
                fragment.startActivity(intent)
            }
            1 -> {
                val intent: Intent = Intent(fragment.requireContext(), ComposeAuthActivity::class.java)
                intent.putExtra("EXTRA_REDIRECT_SIGN_UP", true)
                fragment.startActivity(intent)
            }
            else -> {
                // Show the landing screen in this fragment's container
                var landing: LandingFragment = LandingFragment()
                var transaction: FragmentTransaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                // fragment.id is the id the welcome fragment was placed with, so the landing
                // screen takes its place in the same container.
                transaction.replace(fragment.id, landing, null)
                // The back-stack entry means Back undoes the replace and shows the welcome screen
                // again.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
