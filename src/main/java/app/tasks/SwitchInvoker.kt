package app.tasks

import android.app.NotificationManager
import android.webkit.WebChromeClient

import com.landevo.app.grill.pairing.WifiService

// Selectors 0, 2-21, 23-28 and the default branch are left out: nothing constructs them, and their bodies are library internals run by the
// served libraries or the stand-ins (Braze's request queue, storage, triggers, web view client, URI actions and content
// cards, Accompanist's drawable painter callback, OkHttp's connect plan, HTTP/2 and web socket writer, Compose's sized
// content, saveable and saved-state entries, snapshot state observer, coroutine context lookup and transition
// durations, the multipart body's byte count, a channel's queued event, WorkManager's continuation enqueue).
// Selector 1 no longer reads WifiService's unused static defaultFlags (the class initialisation R8 kept).
/**
 * Runs one of several small actions on [target], chosen by [selector].
 */
class SwitchInvoker(val selector: Int, val target: Any?) : () -> Any? {

    /**
     * Each branch casts target to the type its selector expects, so a mismatched target throws
     * ClassCastException. Negative selectors and those above 28 fall to the last branch.
     */
    override fun invoke(): Any? {
        return when (selector) {
            1 -> {
                (target as WifiService).getSystemService("notification") as NotificationManager
            }
            22 -> {
                (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                Unit
            }
            else -> throw IllegalStateException("selector " + selector)
        }
    }
}
