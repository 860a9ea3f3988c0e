package app.account

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.mqtt.MqttManager
import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.start.Demo
import com.landevo.app.start.Gallery
import com.landevo.app.util.Preferences
import com.landevo.servers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest : Demo() {
    /**
     * The signed-in demo user taps the avatar on the home feed: the profile shows their name and email; Settings shows the units;
     * Change password: a mismatched confirmation says so, and once corrected a wrong current password says so alone.
     */
    @Test
    fun signedInUserOpensProfile() {
        val (_, view) = signedInMain()
        assertTrue(view.describe(), view.tap("Hi, Demo Griller"))
        awaitUntil { view.describe().contains("SAVED RECIPES").takeIf { it } }
        val profile = view.describe()
        assertTrue(profile, profile.contains("Demo G.") && profile.contains("Jordan Pitmaster"))
        assertTrue(profile, view.tap("Settings")); idle()
        assertTrue(view.describe(), view.describe().contains("Units") && view.describe().contains("Metric (°C)"))
        assertTrue(view.tap("Change password")); idle()
        assertTrue(view.type("Current password", "wrongpass1") && view.type("New password", "NewSecret#1") && view.type("Confirm new password", "NewSecret#2"))
        assertTrue(view.tap("Save")); idle()
        assertTrue(view.describe(), view.describe().contains("Passwords do not match"))
        assertTrue(view.type("Confirm new password", "NewSecret#1"))
        assertTrue(view.tap("Save"))
        assertTrue(view.describe(), awaitUntil { view.describe().contains("Current password is incorrect").takeIf { it } } == true)
        assertFalse(view.describe(), view.describe().contains("Passwords do not match")) // the corrected form's old errors stay cleared
    }

    /** The profile's Following carousel: the followed author opens the chef's screen, whose See all lists the chef's recipes; one opens. */
    @Test
    fun followedAuthorOpensChef() {
        val (_, view) = signedInMain()
        assertTrue(view.tap("Hi, Demo Griller"))
        awaitUntil { view.describe().contains("FOLLOWING").takeIf { it } } // the feed's cards name the author too
        awaitUntil { view.tap("Jordan Pitmaster").takeIf { it } }
        awaitUntil { view.describe().contains("Recipes by Jordan").takeIf { it } }
        assertTrue(view.describe(), view.tap("See all Recipes by Jordan"))
        awaitUntil { view.describe().contains("RECIPES BY JORDAN").takeIf { it } }
        assertTrue(view.describe(), view.tap("Cedar Plank Salmon"))
        awaitUntil { view.describe().contains("Start cooking").takeIf { it } }
        assertTrue(view.describe(), view.describe().contains("Salmon on a cedar plank"))
    }

    /**
     * The avatar's photo dialog on a validated Wi-Fi (MQTT connected): each profile refresh reconnects MQTT,
     * and once it has, a picked image is uploaded and shows; Delete photo removes it again.
     */
    @Test
    fun uploadAndDeleteAvatar() {
        Gallery.install()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val (main, view) = signedInMain()
        afterMqttReconnect { assertTrue(view.tap("Hi, Demo Griller")) }
        awaitUntil { view.tap("DG").takeIf { it } }; idle()
        assertTrue(view.describe(), view.tap("Upload photo")); idle()
        afterMqttReconnect { assertTrue(Gallery.answer(main, shadowOf(main).nextStartedActivityForResult.intent)) }
        assertTrue(view.describe(), view.describe().contains("Profile Avatar"))
        assertTrue(view.tap("Profile Avatar")); idle()
        assertTrue(view.describe(), view.tap("Delete photo"))
        awaitUntil { view.describe().contains("DG").takeIf { it } }
        assertEquals("", Preferences.user.avatar)
    }

    private fun signedInMain(): Pair<MainActivity, ComposeView> {
        val auth = Robolectric.buildActivity(ComposeAuthActivity::class.java).setup().get()
        val authView = composeView(auth)
        assertTrue(authView.tap("Sign in")); idle()
        assertTrue(authView.type("Email", LocalServers.DEMO_EMAIL) && authView.type("Password", LocalServers.DEMO_PASSWORD)); idle()
        assertTrue(authView.tap("Sign in"))
        val started = awaitUntil { shadowOf(auth).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val view = composeView(main)
        awaitUntil { view.describe().contains("Top Recipes").takeIf { it } }
        return main to view
    }

    private fun composeView(activity: android.app.Activity) =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs [action] with MQTT connected, then waits until the profile's refresh has connected a new client and answered. */
    private fun afterMqttReconnect(action: () -> Unit) {
        val m = MqttManager.getInstance()
        val old = awaitUntil { m.client.takeIf { m.isConnected() && !m.subscribing.get() } }
        action()
        assertTrue(awaitUntil(400) { (m.client !== old && m.isConnected() && !m.subscribing.get()).takeIf { it } } == true)
        Thread.sleep(100); idle()
    }

    /** Runs the main looper while the requests answer, until check gives a value (or [tries] tenths of a second have passed). */
    private fun <T> awaitUntil(tries: Int = 200, check: () -> T?): T? {
        for (i in 0 until tries) {
            check()?.let { return it }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return check()
    }
}
