/*
 * Gives the reset password screen its two exits, chosen by kind: reopen the auth screen with a
 * sign-in redirect flag, or close the screen's whole task.
 */
package app.auth.nav

import android.content.Intent

import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.auth.ResetPasswordActivity

/**
 * Navigation actions of [com.landevo.app.auth.ResetPasswordActivity].
 */
internal class ResetPasswordNavigation(private val activity: ResetPasswordActivity, private val kind: Int = 0) : wd.a_2 {

  /** Kind 0 goes back to sign in, any other kind finishes. */
  override fun invoke(): Any? {
    if (kind == 0) backToSignIn() else finish()
    return Unit
  }

  fun backToSignIn() {
    val intent = Intent(activity, ComposeAuthActivity::class.java).apply {
      putExtra("EXTRA_REDIRECT_SIGN_IN", true)
    }
    activity.startActivity(intent)
    // Finishing after the start keeps the reset screen off the back stack.
    activity.finish()
  }

  fun finish() {
    activity.finishAndRemoveTask()
  }
}
