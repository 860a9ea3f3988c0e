package app.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import android.view.View
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.burger.onboarding.OnBoardingActivity
import org.robolectric.shadows.ShadowDialog
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.start.Demo
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store
import com.landevo.app.util.Preferences
import com.landevo.servers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest : Demo() {
    /** The demo account signs in from the welcome screen: the session and user are stored, the main screen opens. */
    @Test
    fun signIn() {
        val (activity, view) = launch()
        assertTrue(view.tap("Sign in"))
        idle()
        assertTrue(view.type("Email", LocalServers.DEMO_EMAIL) && view.type("Password", LocalServers.DEMO_PASSWORD))
        idle()
        // The password shows masked until its eye shows it.
        assertTrue(view.describe(), view.describe().contains("[field Password: ${"\u2022".repeat(LocalServers.DEMO_PASSWORD.length)}]"))
        assertTrue(view.tap("Show password")); idle()
        assertTrue(view.describe(), view.describe().contains("[field Password: ${LocalServers.DEMO_PASSWORD}]") && view.describe().contains("Hide password"))
        assertTrue(view.tap("Sign in"))
        awaitMain(activity, view)
        assertEquals(LocalServers.DEMO_EMAIL, Preferences.session.userId)
        assertEquals("demo@example.com", Preferences.user.email)
    }

    /**
     * A new account goes through the name, email and password steps, signed in; after the account-created step the
     * onboarding questionnaire asks allergies, diets and skill level and then opens the main screen; the account has no grills.
     */
    @Test
    fun signUpThenQuestionnaire() {
        val (activity, view) = launch()
        assertTrue(view.tap("Sign up"))
        idle()
        view.type("First name", "Ann"); view.type("Last name", "Lee"); idle()
        assertTrue(view.tap("Next")); idle()
        view.type("Email", "ann@example.com"); idle()
        assertTrue(view.tap("Next")); idle()
        view.type("Password", "Secret#123"); idle()
        view.rootNode.walk().first { it.toggleState() != null }.clickHandler()!!.invoke(); idle()
        assertTrue(view.tap("Create account"))
        await { activity.isFinishing }
        assertEquals("ann@example.com", Preferences.session.userId)
        val started = shadowOf(activity).nextStartedActivity
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, started).setup().get()
        clickText("Peanuts"); clickText("Save")
        clickText("Vegan"); clickText("Save")
        clickText("Beginner"); clickText("Save")
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        val self = { servers.graphql.execute("{ getSelf { devices { uuid } preferences { allergies skillLevel } } }", null, null, Preferences.session.idToken).toString() }
        await { !self().contains("skillLevel=null") }
        assertTrue(self(), self().contains("devices=[], preferences={allergies=[peanuts], skillLevel=beginner"))
    }

    /** Clicks the view showing the text in the dialog on top (the questionnaire's steps). */
    private fun clickText(text: String) {
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v = found.first()
        while (!v.isClickable) v = v.parent as View
        v.performClick(); idle()
    }

    /**
     * Forgot password: an email with no account is refused, not shown as sent; the demo email sends the code;
     * "Back to sign in" on "Email sent" goes back to sign in, not to the reset form.
     */
    @Test
    fun forgotPassword() {
        val (_, view) = launch()
        assertTrue(view.tap("Sign in")); idle()
        view.type("Email", "nobody@example.com"); idle()
        assertTrue(view.tap("Forgot password?")); idle()
        assertTrue(view.tap("Send reset link"))
        await { view.describe().contains("Failed to send reset instructions") }
        view.type("Email", LocalServers.DEMO_EMAIL); idle()
        assertTrue(view.tap("Send reset link"))
        await { view.tap("Back to sign in") }
        assertTrue(view.describe(), view.describe().contains("[field Password") && !view.describe().contains("Verification code"))
        assertTrue(servers.auth.resetCode(LocalServers.DEMO_EMAIL) != null)
    }

    /** The emailed reset link opens the reset form for its email: the service refuses a wrong code (not an unknown user). */
    @Test
    fun resetPasswordLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://brand.example/?reset_password_email=demo%40example.com"))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup().get()
        await { shadowOf(splash).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(ComposeAuthActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        view.type("Verification code", "000000"); view.type("New password", "NewSecret#1"); idle()
        assertTrue(view.tap("Reset password"))
        await { view.describe().contains("Invalid code provided") }
    }

    /** Sign-up with the demo account's email: the service's "already exists" answer leads to sign in, with that email filled in. */
    @Test
    fun signUpWithTakenEmail() {
        val (activity, view) = launch()
        assertTrue(view.tap("Sign up")); idle()
        view.type("First name", "Ann"); view.type("Last name", "Lee"); idle()
        assertTrue(view.tap("Next")); idle()
        view.type("Email", LocalServers.DEMO_EMAIL); idle()
        assertTrue(view.tap("Next")); idle()
        view.type("Password", "Secret#123"); idle()
        view.rootNode.walk().first { it.toggleState() != null }.clickHandler()!!.invoke(); idle()
        assertTrue(view.tap("Create account"))
        await { view.describe().contains("Forgot password?") }
        assertTrue(view.describe(), !activity.isFinishing && view.describe().contains("[field Email: ${LocalServers.DEMO_EMAIL}]"))
    }

    /** A token refresh after sign-in renews the tokens by the refresh token; the stored AWS session keeps no password. */
    @Test
    fun refreshTokenAfterSignIn() {
        Demo.signInDemo()
        val context = RuntimeEnvironment.getApplication()
        val before = Preferences.session.idToken
        Preferences.tokenTimeStamp = 0 // the id token has expired
        val refresh = AWSCognito.refreshToken(context).test()
        await { refresh.valueCount() + refresh.errorCount() > 0 }
        refresh.assertValue(true)
        val stored = Store.getInstance(context, AWSStore::class.java).session.blockingGet().get()
        assertTrue(stored.idToken != before && stored.idToken == Preferences.session.idToken)
        assertEquals(null, stored.userPassword)
        assertTrue(!com.landevo.app.util.MMKVManager.getString("session").contains(LocalServers.DEMO_PASSWORD))
    }

    private fun await(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return idle()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("never came", check())
    }

    private fun launch(): Pair<ComposeAuthActivity, ComposeView> {
        val activity = Robolectric.buildActivity(ComposeAuthActivity::class.java).setup().get()
        idle()
        return activity to activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the requests answer, until the auth screen has started MainActivity. */
    private fun awaitMain(activity: ComposeAuthActivity, view: ComposeView) {
        for (i in 0 until 200) {
            if (activity.isFinishing) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(view.describe(), MainActivity::class.java.name, started?.component?.className)
    }
}
