package app.pairing3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.grill.pairing.PairingViewModel

/*
 * The pairing3 screens in the compiled form their restart lambdas call them in (Java's function
 * types, composer and changed flags last).
 */
object PairingScreens {

    /** The manual serial entry wizard's content (SerialNumberContent) for one step. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PairingStepContent(
        step: ManualEntryStep,
        first: String,
        second: String,
        third: String,
        firstError: Boolean,
        secondError: Boolean,
        thirdError: Boolean,
        onFirstChange: Function1<Any?, Any?>,
        onSecondChange: Function1<Any?, Any?>,
        onThirdChange: Function1<Any?, Any?>,
        onNext: Function0<*>,
        onBackClick: Function0<*>,
        onCloseClick: Function0<*>?,
        modifier: Modifier?,
        composer: Any?,
        changed: Int,
        changed1: Int
    ) {
        val content: @Composable () -> Unit = {
            SerialNumberContent(step, first, second, third, firstError, secondError, thirdError, { onFirstChange(it) }, { onSecondChange(it) },
                { onThirdChange(it) }, { onNext() }, { onBackClick() }, onCloseClick as (() -> Unit)?, modifier ?: Modifier)
        }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** The wizard's first code step (FirstCodeStep), in its restart lambda's argument order. */
    @JvmStatic
    fun WarningContent(changed: Int, composer: Any?, value: String, onNext: Function0<*>, onValueChange: Function1<Any?, Any?>, isError: Boolean) {
        run(composer) { FirstCodeStep(value, { onValueChange(it) }, isError, { onNext() }) }
    }

    /** The wizard's second code step (SecondCodeStep). */
    @JvmStatic
    fun ErrorContent(changed: Int, composer: Any?, value: String, onNext: Function0<*>, onValueChange: Function1<Any?, Any?>, isError: Boolean) {
        run(composer) { SecondCodeStep(value, { onValueChange(it) }, isError, { onNext() }) }
    }

    /** The wizard's third step, the serial number's last part (ThirdCodeStep). */
    @JvmStatic
    fun SerialNumberScreen(changed: Int, composer: Any?, value: String, onNext: Function0<*>, onValueChange: Function1<Any?, Any?>, isError: Boolean) {
        run(composer) { ThirdCodeStep(value, { onValueChange(it) }, isError, { onNext() }) }
    }

    /** The scanner frame's corner brackets (pairing's paddedDivider): the color as its value, sizes in dp. */
    @JvmStatic
    fun paddedDivider(modifier: Modifier?, color: Long, strokeWidth: Float, cornerRadius: Float, cornerLength: Float, composer: Any?, changed: Int) {
        run(composer) { pairing.paddedDivider(modifier ?: Modifier, A0.s_2(color), Dp(strokeWidth), Dp(cornerRadius), Dp(cornerLength)) }
    }

    /**
     * The QR scan step (QrScanScreen): a scanned code connects (onConnect), manual entry goes on to
     * the serial number (onAddManually), a denied camera or back leaves the scan (onBypass).
     */
    @JvmStatic
    fun PairingScanScreen(onConnect: wd.a_2, onAddManually: wd.a_2, onBypass: wd.a_2, modifier: Modifier?, composer: Any?, changed: Int) {
        run(composer) { QrScanScreen({ onConnect() }, { onAddManually() }, { onBypass() }, { onBypass() }, null, modifier ?: Modifier) }
    }

    /** The location permission screen (PermissionsScreen); bit 3 of defaults leaves the modifier at its default. */
    @JvmStatic
    fun PermissionDeniedScreen(onGranted: wd.a_2, onBackClick: wd.a_2, onCloseClick: wd.a_2, modifier: Modifier?, composer: Any?, changed: Int, defaults: Int) {
        run(composer) {
            PermissionsScreen({ onGranted() }, { onBackClick() }, { onCloseClick() }, if ((defaults and 8) != 0) Modifier else modifier ?: Modifier)
        }
    }

    /**
     * A pairing step's content in its column (scope): the step's content (a ColumnScope
     * composable) when shown; onShown is told whether it is.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stepContent(scope: w_2, shown: Boolean, onShown: wd.c_2, content: wd.f_2, composer: Any?, changed: Int) {
        run(composer) {
            LaunchedEffect(shown) { onShown(shown) }
            if (shown) (content as @Composable ColumnScope.() -> Unit).invoke(scope)
        }
    }

    /** The wizard's summary step (SerialNumberConfirmScreen): the three parts, their errors, their changes. */
    @JvmStatic
    fun SelectionScreen(
        first: String, second: String, third: String, firstError: Boolean, secondError: Boolean, thirdError: Boolean,
        onFirstChange: Function1<Any?, Any?>, onSecondChange: Function1<Any?, Any?>, onThirdChange: Function1<Any?, Any?>,
        composer: Any?, changed: Int,
    ) {
        run(composer) {
            SerialNumberConfirmScreen(first, second, third, firstError, secondError, thirdError, { onFirstChange(it) },
                { onSecondChange(it) }, { onThirdChange(it) })
        }
    }

    /**
     * The serial number screen (SerialNumberScreen) in its restart lambda's argument order (RecipeScreenContent):
     * the three parts, whether they are being edited, the modifier (Modifier's companion for none) and the view model.
     */
    @JvmStatic
    fun pairingScreen(
        onComplete: Function0<*>, onBackClick: Function0<*>, first: String, second: String, third: String, isEditing: Boolean,
        onCloseClick: Function0<*>?, modifier: Any?, viewModel: PairingViewModel, composer: Any?, changed: Int,
    ) {
        run(composer) {
            SerialNumberScreen({ onComplete() }, { onBackClick() }, first, second, third, isEditing, onCloseClick?.let { { it() } },
                modifier as? Modifier ?: Modifier, viewModel)
        }
    }

    /** The Wi-Fi connection step (WifiConnectionScreen) in its restart lambda's argument order (PairingScreenContent.a). */
    @JvmStatic
    fun wifiConnectionScreen(
        onConnectionSuccess: Function1<Any?, Any?>, onLocationPermissionDenied: Function0<*>, onValidationError: Function0<*>,
        onUnableToConnectWifi: Function0<*>, onSerialNumberChallenge: Function1<Any?, Any?>, onCancel: Function0<*>,
        onBackClick: Function0<*>, onCloseClick: Function0<*>?, modifier: Any?, viewModel: PairingViewModel, composer: Any?, changed: Int,
    ) {
        run(composer) {
            WifiConnectionScreen({ onConnectionSuccess(it) }, { onLocationPermissionDenied() }, { onValidationError() },
                { onUnableToConnectWifi() }, { onSerialNumberChallenge(it) }, { onCancel() }, { onBackClick() },
                onCloseClick?.let { { it() } }, modifier as? Modifier ?: Modifier, viewModel)
        }
    }

    /** Runs composable content with the composer of a compiled-form caller. */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
