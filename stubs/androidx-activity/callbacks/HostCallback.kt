// Stand-in for androidx.activity's merged lambda under the name HostCallback: role 15 hands an unhandled back
// event to the host's fallback (the OnBackPressedDispatcher stand-in BackPressHost).
package callbacks

import app.bridge.BackPressHost

class HostCallback(@JvmField val role: Int, @JvmField val host: BackPressHost) : () -> Unit {
    override fun invoke() {
        host.fallbackOnBackPressed?.run()
    }
}
