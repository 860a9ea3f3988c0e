/*
 * Holds the state for the screen opened by ZendaTraActivity: a nullable URL and a loading flag,
 * each exposed as a read-only flow, plus toast state. The companion function starts that activity
 * with a device id. At construction it builds a landing object and a dashboard object. Each is
 * given dispatchers of kinds 1, 2 and 3 that write the URL and the toast back into this instance.
 * onCleared disposes both objects' subscriptions.
 */
package app.compose

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import bridge.BridgeAction
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.grill.grill_care.ZendaTraActivity
import com.landevo.app.compose.components.ToastState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import policy.RetryPolicy
import app.landing.ActionHandler
import app.landing.LandingViewModel
import timber.log.Timber
import app.dashboard.DashboardViewModel

class ZendaTraViewModel : ViewModel(), DefaultLifecycleObserver {
    companion object {
        @JvmStatic
        fun navigateToZendaTra(context: Context, deviceId: Int) {
            Timber.a.a(z2_2.d(deviceId, "Navigating to Grill Care for Device ID: "))
            val intent = Intent(context, ZendaTraActivity::class.java)
            // The id is stored under the "device_id" extra, so whatever reads it must use that
            // same key.
            intent.putExtra("device_id", deviceId)
            context.startActivity(intent)
        }
    }

    var toggleAction: ActionDispatcher? = null
    var navigationAction: DeepLinkTwoArgActions? = null
    val webViewUrlState = MutableStateFlow(null as String?)
    /**
     * These are read-only views for collectors. The dispatchers of kinds 1 and 2 write
     * webViewUrlState directly.
     */
    val webViewUrlFlow: StateFlow<String?> = webViewUrlState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    val toastState = ToastState()
    val retryPolicy = RetryPolicy(17)
    /**
     * Hands the landing object a kind 2 dispatcher for the URL and a kind 3 dispatcher for toasts,
     * plus a bridge action and a handler bound to this view model. Which action a dispatcher runs
     * depends only on its last argument, the kind; the name and signature strings play no part in
     * that.
     */
    val eventCallbacks = LandingViewModel(
        ActionDispatcher(
            1,
            this,
            ZendaTraViewModel::class.java,
            "toggleWebView",
            "toggleWebView(Ljava/lang/String;)V",
            0,
            2,
        ),
        ActionDispatcher(
            1,
            this,
            ZendaTraViewModel::class.java,
            "toast",
            "toast(Lcom/landevo/app/compose/components/Toast;)V",
            0,
            3,
        ),
        BridgeAction(
            this,
        ),
        ActionHandler(
            this,
            2,
        ),
    )
    /**
     * Kind 1 writes the URL just as kind 2 does; the dashboard object gets its own dispatcher for
     * it.
     */
    val webViewToggler =
        DashboardViewModel(
            ActionDispatcher(
                1,
                this,
                ZendaTraViewModel::class.java,
                "toggleWebView",
                "toggleWebView(Ljava/lang/String;)V",
                0,
                1,
            ),
        )

    /** The landing and dashboard view models above are this one's own, so their subscriptions end with it. */
    override fun onCleared() {
        eventCallbacks.disposables.dispose()
        webViewToggler.disposables.dispose()
    }
}
