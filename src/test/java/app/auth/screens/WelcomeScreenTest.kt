/*
 * Renders AuthButtons alone in a bare ComponentActivity and counts how often each of its two
 * callbacks runs, so the buttons are tested apart from any navigation.
 */
package app.auth.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    /** The welcome slides show with their two buttons; each button runs its own handler. */
    @Test
    fun slidesAndButtons() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Both counters are captured by the lambdas, so a tap reaching the wrong handler moves the
        // other counter and fails the check.
        var signIn = 0
        var signUp = 0
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { AuthButtons(onSignInClick = { signIn++ }, onSignUpClick = { signUp++ }) }
        // Runs queued main-looper work so the content just set is composed before it is described.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = view.describe()
        assertTrue(screen, screen.contains("Cook anywhere"))
        assertTrue(view.tap("Sign up"))
        assertTrue(signUp == 1 && signIn == 0)
        assertTrue(view.tap("Sign in"))
        assertTrue(signIn == 1)
        // The false result for an unknown label shows that tap's true results above are
        // meaningful.
        assertFalse(view.tap("No such button"))
    }
}
