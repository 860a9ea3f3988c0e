package app.pairing.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ConfirmationDialog
import com.landevo.app.R

/*
 * The pairing components in the compiled form the decompiled screens call them in (composer,
 * changed flags and default bits last): PairingInfoScreen and PairingScanScreen over PairingScreen,
 * PairingBottomSheet over the sheet of the same name. Composable slots arrive as composable lambdas
 * taking (composer, changed), column contents as ones taking (scope, composer, changed).
 */
object PairingComponentsKt {

    /** Runs composable content with the composer of a compiled-form caller. */
    @JvmStatic
    fun compose(composer: Any?, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** A (composer, changed) slot as a composable. */
    @Suppress("UNCHECKED_CAST")
    private fun block(content: Any?): @Composable () -> Unit = {
        (content as Function2<Any?, Any?, Any?>?)?.invoke(currentComposer, 0)
    }

    /** A (scope, composer, changed) slot as a composable column content. */
    @Suppress("UNCHECKED_CAST")
    private fun slot(content: Any?): @Composable ColumnScope.() -> Unit = {
        // A composable lambda takes every arity; a checked cast to Function3 would count it as a Function2.
        if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
        else (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(this, currentComposer, 0)
    }

    /**
     * An information step: back and exit actions, a header and body, an optional step count, the
     * bottom button slot and the picture slot as the content.
     */
    @JvmStatic
    fun PairingInfoScreen(
        onBackClick: (() -> Unit)?,
        onExitPairing: (() -> Unit)?,
        modifier: Modifier?,
        title: String?,
        headerTitle: String?,
        body: String?,
        currentStep: Int?,
        totalSteps: Int?,
        scrollable: Boolean,
        bottomBar: Any?,
        content: Any?,
        composer: Any?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val bottom = block(bottomBar)
        val image = slot(content)
        compose(composer) {
            PairingScreen(
                onBackClick = onBackClick,
                onExitPairing = onExitPairing,
                modifier = modifier ?: Modifier,
                title = title ?: "",
                headerTitle = headerTitle,
                body = body,
                currentStep = currentStep,
                totalSteps = totalSteps,
                scrollable = scrollable,
                bottomBar = if (bottomBar != null) bottom else null,
                content = image
            )
        }
    }

    /** An information step as the pairing lambdas show it: header, body, back and exit actions, modifier and picture slot. */
    @JvmStatic
    fun showInfoScreen(
        headerTitle: String?, body: String?, onBackClick: (() -> Any?)?, onExitPairing: (() -> Any?)?, modifier: Modifier?,
        content: Any?, composer: Any?, changed: Int, defaults: Int
    ) = PairingInfoScreen({ onBackClick?.invoke() }, { onExitPairing?.invoke() }, modifier, null, headerTitle, body, null, null,
        true, null, content, composer, changed, 0, defaults)

    /** The search step: a spinner under the header, then the content slot. */
    @JvmStatic
    fun PairingScanScreen(
        headerTitle: String?,
        body: String?,
        onBackClick: (() -> Unit)?,
        onExitPairing: (() -> Unit)?,
        modifier: Modifier?,
        content: Any?,
        composer: Any?,
        changed: Int,
        defaults: Int
    ) {
        val below = block(content)
        compose(composer) {
            PairingScreen(
                onBackClick = onBackClick,
                onExitPairing = onExitPairing,
                modifier = modifier ?: Modifier,
                headerTitle = headerTitle,
                body = body
            ) {
                CircularProgressIndicator()
                Spacer(Modifier.height(24.dp))
                below()
            }
        }
    }

    /** The pairing sheet; bit 3 of defaults leaves the modifier and bit 4 the height fraction at their defaults. */
    @JvmStatic
    fun PairingBottomSheet(
        visible: Boolean,
        title: String,
        onDismiss: () -> Unit,
        modifier: Modifier?,
        heightFraction: Float,
        currentPage: Int?,
        pageCount: Int,
        onBackClick: (() -> Unit)?,
        onForwardClick: (() -> Unit)?,
        finishText: String?,
        onFinish: (() -> Unit)?,
        content: Any?,
        composer: Any?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val body = slot(content)
        compose(composer) {
            PairingBottomSheet(
                visible = visible,
                title = title,
                onDismiss = onDismiss,
                modifier = if (defaults and 8 != 0 || modifier == null) Modifier else modifier,
                heightFraction = if (defaults and 16 != 0) 0.95f else heightFraction,
                currentPage = currentPage,
                pageCount = pageCount,
                onBackClick = onBackClick,
                onForwardClick = onForwardClick,
                finishText = finishText,
                onFinish = onFinish,
                content = body
            )
        }
    }

    /**
     * A pairing step sheet's content (PairingSheetContent): the title with its close action, the
     * content slot, and pager controls when a page index is given.
     */
    @JvmStatic
    fun showStepPanel(
        title: String,
        onClose: () -> Unit,
        currentPage: Int?,
        pageCount: Int,
        onBackClick: (() -> Unit)?,
        onForwardClick: (() -> Unit)?,
        finishText: String?,
        onFinish: (() -> Unit)?,
        content: Any?,
        composer: Any?,
        changed: Int
    ) {
        val body = slot(content)
        compose(composer) {
            PairingSheetContent(title, onClose, currentPage, pageCount, onBackClick, onForwardClick, finishText, onFinish, body)
        }
    }

    /**
     * The information step (PairingInfoScreen) as its restart lambda calls it: actions as Java's
     * function types; bit 8 of defaults leaves scrolling at its default (on).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showAlertDialog(
        onBackClick: Function0<*>?,
        onExitPairing: Function0<*>?,
        modifier: Modifier?,
        title: String?,
        headerTitle: String?,
        body: String?,
        currentStep: Int?,
        totalSteps: Int?,
        scrollable: Boolean,
        bottomBar: Any?,
        content: Any?,
        composer: Any?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        PairingInfoScreen(onBackClick as (() -> Unit)?, onExitPairing as (() -> Unit)?, modifier, title, headerTitle, body, currentStep,
            totalSteps, if (defaults and 256 != 0) true else scrollable, bottomBar, content, composer, changed, changed1, defaults)
    }

    /** The pairing sheet (PairingBottomSheet) as its restart lambda calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showTitledSheet(
        visible: Boolean,
        title: String,
        onDismiss: Function0<*>,
        modifier: Modifier?,
        heightFraction: Float,
        currentPage: Int?,
        pageCount: Int,
        onBackClick: Function0<*>?,
        onForwardClick: Function0<*>?,
        finishText: String?,
        onFinish: Function0<*>?,
        content: Any?,
        composer: Any?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        PairingBottomSheet(visible, title, onDismiss as () -> Unit, modifier, heightFraction, currentPage, pageCount,
            onBackClick as (() -> Unit)?, onForwardClick as (() -> Unit)?, finishText, onFinish as (() -> Unit)?, content, composer, changed,
            changed1, defaults)
    }

    /**
     * The four-character code input (CodeInput); bits 32 and 64 of defaults leave autoFocus (on)
     * and refocus (off) at their defaults.
     */
    @JvmStatic
    fun showCodeInput(
        prefix: String,
        value: String,
        onValueChange: Function1<Any?, Any?>,
        isError: Boolean,
        onComplete: Function0<*>,
        autoFocus: Boolean,
        refocus: Boolean,
        composer: Any?,
        changed: Int,
        defaults: Int
    ) {
        compose(composer) {
            CodeInput(prefix, value, { onValueChange(it) }, isError, { onComplete() }, if (defaults and 32 != 0) true else autoFocus,
                if (defaults and 64 != 0) false else refocus)
        }
    }

    /** A numbered step of the step header (NumberedStep). */
    @JvmStatic
    fun showStepItem(number: Int, isCompleted: Boolean, isCurrent: Boolean, modifier: Modifier?, composer: Any?, changed: Int) {
        compose(composer) {
            NumberedStep(number, isCompleted, isCurrent, modifier ?: Modifier)
        }
    }

    /**
     * The exit-pairing question, as the pairing menu asks it: confirming closes it and runs
     * onExitPairing, dismissing only closes it.
     */
    @JvmStatic
    fun showExitPairingDialog(onExitPairing: Function0<*>, composer: Any?, changed: Int) {
        compose(composer) {
            val open = remember { mutableStateOf(true) }
            if (open.value) {
                ConfirmationDialog(
                    title = stringResource(R.string.pairing_exit_title),
                    message = stringResource(R.string.pairing_exit_message),
                    confirmText = stringResource(R.string.grill_confirm_yes),
                    dismissText = stringResource(R.string.cancel_label),
                    onConfirm = {
                        open.value = false
                        onExitPairing()
                    },
                    onDismiss = { open.value = false },
                    onDismissRequest = { open.value = false }
                )
            }
        }
    }
}
