package com.landevo.app.grill.pairing

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import androidx.compose.ui.platform.ComposeView
import com.landevo.app.R
import com.landevo.app.grill.control.GrillControlActivity
import com.landevo.app.grill.model.WifiSecurityType
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.ChooseBleGrillWifiActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.RssiLevel
import com.landevo.app.grill.pairing.d_finishing_up.grill_nick_name.GrillNickNameActivity
import com.landevo.app.grill.pairing.model.BleGrillIdentifiedNetwork
import com.landevo.app.grill.pairing.compose.PairingActivity
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.start.NearbyGrill
import com.landevo.app.util.Preferences
import com.landevo.servers.LocalServers
import app.auth2.AuthApi
import app.grill.cache.GrillCache
import grilldevice.PlainGrill
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingFlowTest {
    /**
     * The pairing activity, started the way the app starts it, asks for the controller; choosing one leads to the grill
     * search and its help sheet. The plain grill nearby is found and connected; the grill's networks are listed, and
     * choosing one with its password sends them to the grill. The grill asks for its pairing token; the cloud asks for
     * the grill's serial number (a wrong one is refused) and then gives it for the signed-in user; with it the grill
     * joins the MQTT cloud. The user names it, pairing ends and the account's grill list holds it.
     */
    @Test
    fun chooseControllerThenSearch() {
        val app = RuntimeEnvironment.getApplication()
        // The cloud's servers run; the user is signed in.
        val servers = LocalServers.start().exportSystemProperties()
        AuthApi.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, {}, {})
        for (i in 0 until 100) {
            if (Preferences.session.idToken.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The user grants what the system asks for, and Bluetooth is on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        // The plain grill is nearby: the system answers the pairing requests for it.
        NearbyGrill.install(app)
        val activity = Robolectric.buildActivity(PairingActivity::class.java, Intent(app, PairingActivity::class.java)).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        fun screen(): String {
            shadowOf(Looper.getMainLooper()).idle()
            NearbyGrill.step(activity)
            shadowOf(Looper.getMainLooper()).idle()
            return view.describe()
        }

        assertTrue(screen(), screen().contains("Which controller do you have?"))
        assertTrue(screen(), screen().contains("I don't see my controller"))
        assertTrue(view.tap("Ironwood and Pro controller"))
        assertEquals(ControllerType.GOOEY, PairingSession.controllerType)
        assertTrue(screen(), screen().contains("Before you start"))
        assertTrue(view.tap("Continue"))
        assertTrue(screen(), screen().contains("Looking for grills nearby"))
        // The search screen's help opens its "how to pair" sheet.
        assertTrue(view.tap("How to pair your grill"))
        assertTrue(screen(), screen().contains("Keep your phone within a few feet of the grill."))
        // The chooser finds the grill, the user picks it and the grill accepts the connection: the Wi-Fi step follows.
        for (i in 0 until 20) {
            if (screen().contains("Wi-Fi setup")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(screen(), screen().contains("Your grill connects to 2.4 GHz networks only."))
        assertTrue(view.tap("Continue"))
        // The grill reads out the networks it sees.
        for (i in 0 until 20) {
            if (screen().contains("HomeNetwork")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(screen(), screen().contains("Connect your grill to Wi-Fi"))
        assertTrue(view.tap("HomeNetwork"))
        assertTrue(screen(), screen().contains("Connect"))
        assertTrue(view.type("grillpass"))
        assertTrue(view.tap("Connect"))
        fun waitFor(text: String) {
            for (i in 0 until 60) {
                if (screen().contains(text)) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(50)
            }
        }
        // Over Bluetooth the phone hands the grill the home network, its password and security type; the grill
        // asks for its pairing token, and the cloud's pairing session asks for the grill's serial number.
        waitFor("Continue manually")
        assertEquals("HomeNetwork", String(PlainGrill.lastWritten(PlainGrill.uuid(0x1c))!!))
        assertEquals("grillpass", String(PlainGrill.lastWritten(PlainGrill.uuid(0x1d))!!))
        assertTrue(view.tap("Continue manually"))
        assertTrue(screen(), screen().contains("Pair your grill"))
        // A wrong serial number is refused; the right one gives the token, which goes to the grill.
        assertTrue(view.type("Enter the serial number", "SN9999"))
        assertTrue(screen(), screen().contains("SN9999"))
        assertTrue(view.tap("Continue"))
        waitFor("Incorrect serial number")
        assertTrue(screen(), screen().contains("Incorrect serial number"))
        assertTrue(view.tap("Retry"))
        assertTrue(screen(), !screen().contains("Incorrect serial number"))
        assertTrue(view.type("Enter the serial number", LocalServers.NEW_SERIAL))
        assertTrue(screen(), screen().contains(LocalServers.NEW_SERIAL))
        assertTrue(view.tap("Continue"))
        waitFor("All set!")
        assertTrue(view.tap("Continue"))
        // Naming offers the suggested names; an empty name is not taken, a tapped suggestion fills the field.
        assertTrue(screen(), screen().contains("Name your grill") && screen().contains("Old Faithful"))
        assertTrue(view.tap("Continue"))
        assertTrue(screen(), screen().contains("[field Name your grill: ]") && !screen().contains("Finishing up"))
        assertTrue(view.tap("Old Faithful"))
        assertTrue(screen(), screen().contains("[field Name your grill: Old Faithful]"))
        assertTrue(view.type("Name your grill", "Patio Grill"))
        assertTrue(screen(), screen().contains("Patio Grill"))
        assertTrue(view.tap("Continue"))
        // Finishing up waits for the new grill to report that it is connected; no report reaches this test's app, so
        // the step's own fallback takes it as connected 90 s on. It shows that and moves on by itself.
        waitFor("Finishing up")
        assertTrue(screen(), screen().contains("Waiting…"))
        for (i in 0 until 120) {
            if (screen().contains("Your grill is connected.")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(screen(), screen().contains("Finishing up") && screen().contains("Your grill is connected."))
        waitFor("Your grill is ready.")
        assertTrue(screen(), screen().contains("Your grill is ready."))
        // The cloud registered the new grill to the user with its name, and the grill is on MQTT.
        val thing = servers.iot.things[LocalServers.NEW_GRILL]!!
        assertEquals(LocalServers.DEMO_EMAIL, thing.owner)
        assertEquals("Patio Grill", thing.friendlyName)
        assertTrue(servers.iot.thingsOf(LocalServers.DEMO_EMAIL).contains(thing))
        assertTrue(PlainGrill.cloud != null)
        // The account's grills are fetched again: the grill list (the Grill tab's) holds the new grill.
        assertTrue(GrillCache.getDalvetro().any { it.thing.uuid == LocalServers.NEW_GRILL && it.thing.friendlyName == "Patio Grill" })
        // So are the control screens' grills: opened as the Grill tab's card opens it, the new grill shows its own
        // controls, with its name from the status it sends back.
        val controls = com.landevo.app.grill.mqtt.GrillCache.getInstance()
        for (i in 0 until 60) {
            if (controls.getGrillById(LocalServers.NEW_GRILL) != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals("Patio Grill", controls.getGrillById(LocalServers.NEW_GRILL)?.name)
        EventBus.getDefault().postSticky(GrillSelectedEvent(LocalServers.NEW_GRILL, true, true))
        val name = Robolectric.buildActivity(GrillControlActivity::class.java).setup().get().findViewById<TextView>(R.id.grill_name)
        for (i in 0 until 100) {
            if (name.text.toString() == "Patio Grill") break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals("Patio Grill", name.text.toString())
        PlainGrill.reset()
        servers.close()
    }

    /** The grill's networks list a name it sees twice once, at its stronger signal. */
    @Test
    fun repeatedNetworkListedOnce() {
        PairingSession.validBleGrillNetworks = arrayListOf(
            BleGrillIdentifiedNetwork("HomeNetwork", RssiLevel.AMAZING, WifiSecurityType.WPA2),
            BleGrillIdentifiedNetwork("Neighbour", RssiLevel.GOOD, WifiSecurityType.WPA2),
            BleGrillIdentifiedNetwork("HomeNetwork", RssiLevel.WEAK, WifiSecurityType.WPA2))
        // The list is built on creation; the Bluetooth service stays unbound here.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, BluetoothLeService::class.java))
        val activity = Robolectric.buildActivity(ChooseBleGrillWifiActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("HomeNetwork" to RssiLevel.AMAZING, "Neighbour" to RssiLevel.GOOD),
            PairingSession.validBleGrillNetworks.map { it.name to it.rssi })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.connections_container).adapter!!.itemCount)
        PairingSession.validBleGrillNetworks = arrayListOf()
    }

    /** Continue with no name takes nothing and leaves the button usable for the name typed next. */
    @Test
    fun emptyNameKeepsContinue() {
        val activity = Robolectric.buildActivity(GrillNickNameActivity::class.java).setup().get()
        val button = activity.findViewById<Button>(R.id.continue_after_nickname)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled && button.alpha == 1f)
    }
}
