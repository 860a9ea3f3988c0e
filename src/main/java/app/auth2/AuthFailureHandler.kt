/*
 * Acts as the callback for the session expired dialog and for a failed sign-out. Because it
 * implements (Any?) -> Unit, an instance can be passed wherever such a function is expected.
 * TOKEN_EXPIRED signs the user out and passes any sign-out failure to a new AUTH_FAILED handler on
 * the same activity, and that handler restarts the auth screen.
 */
package app.auth2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.landing.IndexedTask
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.auth.ComposeAuthActivity
import io.sentry.Sentry

/**
 * Callbacks for the session expired dialog and for a failed session refresh
 */
class AuthFailureHandler(
    private val appCompatActivity: AppCompatActivity,
    private val type: Type,
) : (Any?) -> Unit {
    enum class Type {
        TOKEN_EXPIRED,
        AUTH_FAILED
    }

    override fun invoke(p1: Any?) {
        when (type) {
            Type.TOKEN_EXPIRED -> {
                com.landevo.app.auth.network.AuthApi.signOut(
                    { IndexedTask(13, appCompatActivity).invoke() },
                    AuthFailureHandler(appCompatActivity, Type.AUTH_FAILED)
                )
            }

            Type.AUTH_FAILED -> {
                //reset the user experience by clearing the task and starting the auth screen
                val exception = p1 as Throwable

                val intent = Intent(x1_2.q(), ComposeAuthActivity::class.java)
                intent.putExtra("EXTRA_REDIRECT_WELCOME", true)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                appCompatActivity.startActivity(intent)
                appCompatActivity.finish()
                Sentry.captureException(exception)
            }
        }
    }
}
