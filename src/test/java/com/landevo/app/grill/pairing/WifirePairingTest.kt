package com.landevo.app.grill.pairing

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ComposeView
import com.landevo.app.grill.pairing.compose.PairingActivity
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.start.NearbyGrill
import com.landevo.servers.LocalServers
import app.auth2.AuthApi
import app.grill.cache.GrillCache
import grilldevice.PlainGrill
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// PairingFlowTest's WiFire run, in its own class (its own JVM): a second grill search in one sandbox finds no grill.
@RunWith(RobolectricTestRunner::class)
class WifirePairingTest {
    /**
     * With the WiFire controller, the grill found nearby lists its networks over HTTP on its own access point (the
     * setting landevo.grill.url points the grill's address at the plain grill's server); choosing one and connecting
     * asks the cloud for a pairing session, which asks for the grill's serial number; with it, the phone (on the grill's
     * network) sends the grill the home network and token over HTTP, the grill joins the cloud, and naming ends with the
     * grill among the account's grills.
     */
    @Test
    fun wifireControllerPairsTheGrill() {
        val app = RuntimeEnvironment.getApplication()
        val servers = LocalServers.start().exportSystemProperties()
        AuthApi.signIn(LocalServers.DEMO_EMAIL, LocalServers.DEMO_PASSWORD, {}, {})
        NearbyGrill.install(app)
        val activity = Robolectric.buildActivity(PairingActivity::class.java, Intent(app, PairingActivity::class.java)).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        fun waitFor(text: String): String {
            for (i in 0 until 60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                NearbyGrill.step(activity)
                if (view.describe().contains(text)) break
                Thread.sleep(50)
            }
            return view.describe()
        }

        waitFor("Which controller do you have?")
        assertTrue(view.tap("WiFire controller"))
        assertEquals(ControllerType.LINK_AC_SAMUS, PairingSession.controllerType)
        waitFor("Before you start")
        assertTrue(view.tap("Continue"))
        waitFor("Wi-Fi setup")
        assertTrue(view.tap("Continue"))
        val networks = waitFor("Neighbour")
        assertTrue(networks, networks.contains("HomeNetwork") && networks.contains("Neighbour"))
        assertEquals(listOf("HomeNetwork", "Neighbour"), PairingSession.networks.map { it!!.ssid })
        assertTrue(view.tap("HomeNetwork"))
        waitFor("Connect")
        assertTrue(view.type("grillpass"))
        waitFor("grillpass")
        assertTrue(view.tap("Connect"))
        assertTrue(waitFor("Continue manually").contains("Scan the serial number"))
        assertTrue(view.tap("Continue manually"))
        waitFor("Enter the serial number")
        // Help opens the help sheet; its second page is the pairing instructions.
        assertTrue(view.tap("Help"))
        assertTrue(waitFor("Need help?").contains("Make sure your grill is plugged in and switched on."))
        assertTrue(view.tap("Next page"))
        assertTrue(waitFor("Get ready").contains("Get ready"))
        assertTrue(view.tap("Close"))
        assertTrue(!waitFor("Enter the serial number").contains("Need help?"))
        assertTrue(view.type("Enter the serial number", LocalServers.NEW_SERIAL))
        waitFor(LocalServers.NEW_SERIAL)
        assertTrue(view.tap("Continue"))
        // On the grill's network the home network and the token go to the grill, which joins the cloud.
        assertTrue(waitFor("Wi-Fi setup").contains("Wi-Fi setup"))
        assertTrue(PlainGrill.cloud != null)
        assertTrue(view.tap("Continue"))
        waitFor("Neighbour")
        assertTrue(view.tap("HomeNetwork"))
        waitFor("All set!")
        assertTrue(view.tap("Continue"))
        waitFor("Name your grill")
        assertTrue(view.type("Name your grill", "Deck Grill"))
        waitFor("Deck Grill")
        assertTrue(view.tap("Continue"))
        // Finishing up moves on once the grill is connected (here after its 90 s fallback).
        for (i in 0 until 4) waitFor("Your grill is ready.")
        assertTrue(view.describe().contains("Your grill is ready."))
        // The cloud registered the grill with its name, and the account's grills (the Grill tab's) hold it.
        assertEquals("Deck Grill", servers.iot.things[LocalServers.NEW_GRILL]!!.friendlyName)
        assertTrue(GrillCache.getDalvetro().any { it.thing.uuid == LocalServers.NEW_GRILL && it.thing.friendlyName == "Deck Grill" })
        PlainGrill.reset()
        servers.close()
    }
}
