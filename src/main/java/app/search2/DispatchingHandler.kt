/*
 * Adapts one wrapped target to several callback interfaces, using the integer kind to pick
 * behaviour where a method checks it. Each method casts target to its own expected type, so a
 * target of the wrong type fails with ClassCastException. The DNS lookup resolves through a Wi-Fi
 * service's network. The z callback can replace the running activity with an attention screen,
 * based on remote configuration.
 */
package app.search2

import android.content.Intent
import com.landevo.app.burger.supers.BaseActivity
import app.functional.Acceptor
import app.functional.Mapper
import com.landevo.app.remote_config.GarrerixRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.remote_config.ImmediateAttentionActivity
import io.reactivex.ObservableSource
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import timber.log.Timber
import z4.u_2

/**
 * Callback that dispatches on [kind] to the wrapped [target]. Its Sentry, Firebase datatransport
 * and Braze callbacks are left out: the served or stand-in libraries run their own.
 */
class DispatchingHandler(val kind: Int, val target: Any) :
    Mapper,
    Acceptor,
    l8.c_2,
    v9.a_2,
    Dns,
    EventListener.Factory {

    /**
     * Only kind 1 does anything; with any other kind the value is ignored.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Unlike accept and g, this ignores kind and always casts target.
     */
    override fun apply(p0: Any): Any =
        (target as androidx.compose.foundation.lazy.layout.c_2).invoke(p0) as ObservableSource<*>

    override fun create(call: Call): EventListener = target as EventListener

    /**
     * Only kind 19 acts. It clears the holder's delegate reference, but only when the provider
     * yields null, because a non-null value throws first.
     */
    override fun g(provider: v9.b_2) {
        when (kind) {
            19 -> {
                val holder = target as app.dispatch3.NotificationParams
                if (provider.get() != null) {
                    throw ClassCastException()
                }
                (holder.delegate as AtomicReference<Any?>).set(null)
            }
        }
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = ArrayList<InetAddress>()
        val network = (target as WifiService).network
        if (network != null) {
            try {
                val allByName = network.getAllByName(hostname)
                val resolved = u_2.V(*allByName)
                Timber.a.j("%s - List Size: %d", hostname, resolved.size)
                return resolved
            } catch (e: UnknownHostException) {
                // fall back to fixed local gateway addresses
                val fallback = try {
                    val allByName = InetAddress.getAllByName("192.168.4.1")
                    val resolved = u_2.V(*allByName)
                    Timber.a.j("%s - List Size: %d", "192.168.4.1", resolved.size)
                    resolved
                } catch (e1: UnknownHostException) {
                    val allByName = InetAddress.getAllByName("192.168.1.1")
                    val resolved = u_2.V(*allByName)
                    Timber.a.j("%s - List Size: %d", "192.168.1.1", resolved.size)
                    resolved
                }
                return fallback
            }
        }
        Timber.a.j("wifi is NULL, returning null ipList")
        return addresses
    }

    /**
     * Nothing happens unless it.j() is true.
     */
    override fun z(it: l8.h_2) {
        if (it.j()) {
            val activity = target as BaseActivity
            val intent = Intent(activity, ImmediateAttentionActivity::class.java)
            var type = "MobileApplicationKillSwitch"
            // The kill-switch flag takes precedence. Otherwise the screen opens only when the
            // configured minimum exceeds 1730: for example, 1800 gives type AndroidMinimumVersion,
            // while 1730 returns.
            if (!FirebaseRemoteConfig.getInstance().getBoolean("MobileApplicationKillSwitch")) {
                if (GarrerixRemoteConfig.minimumAndroidAppVersion <= 1730L) {
                    return
                }
                type = "AndroidMinimumVersion"
            }
            intent.putExtra("type", type)
            // Clearing the task and finishing the current activity leave the attention screen as
            // the only one in the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
