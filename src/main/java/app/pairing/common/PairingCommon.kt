package app.pairing.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import app.grill.pairing.PairingViewModel
import app.pairing.actions.PairingBottomSheet
import app.pairing.actions.PairingEventHandler
import app.pairing.actions.ServiceBindingEffect
import com.landevo.app.grill.pairing.WifiService
import pairing2.ServiceMode
import timber.log.Timber

/**
 * Binds the BLE or, without BLE, the Wi-Fi service in connection mode while the caller is
 * composed (ServiceBindingEffect 0), so the grill's connection events reach the view model.
 * Changing useBle unbinds first.
 */
@Composable
fun showToggle(useBle: Boolean, viewModel: PairingViewModel) {
    DisposableEffect(useBle) {
        ServiceBindingEffect(useBle, viewModel, 0).invoke(this) as DisposableEffectResult
    }
}

/** A titled pairing sheet with page controls: previous and next move through pageCount pages. */
@Composable
fun showTitledSheet(
    isVisible: Boolean,
    title: String,
    onDismissRequest: () -> Unit,
    currentPage: Int,
    pageCount: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    PairingBottomSheet(
        visible = isVisible,
        title = title,
        onDismiss = onDismissRequest,
        currentPage = currentPage,
        pageCount = pageCount,
        onBackClick = onPrevious,
        onForwardClick = onNext,
        content = content,
    )
}
