package app.pairing3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
}
