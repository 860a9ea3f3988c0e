package app.ui.error

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.painter.Painter
import errors.ErrorType

/*
 * Restart lambdas of the error dialogs: each one, stored in the composer's scope, draws its dialog again with the
 * arguments it was first drawn with (the change flags with bit 0 set). kind picks the dialog where one class serves
 * several of them with the same arguments.
 */

/** Three callbacks: 0 showExitConnectionDialog, 1 showRetryExitStopDialog, 2 showPairingDialog, 3 showRetryHelpDialog. */
class ThreeActionDialogUpdate(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as m_2
        val f = t_2.L(changed or 1)
        when (kind) {
            0 -> showExitConnectionDialog(first, second, third, c, f)
            1 -> showRetryExitStopDialog(first, second, third, c, f)
            2 -> showPairingDialog(first, second, third, c, f)
            else -> showRetryHelpDialog(first, second, third, c, f)
        }
        return Unit
    }
}

/** Two callbacks: 0 showRetryWithIcon, 1 showRetryOnlyDialog, 2 showRetryWithDismiss, 3 showDismissableAlert. */
class TwoActionDialogUpdate(
    private val first: () -> Unit,
    private val second: (() -> Unit)?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as m_2
        val f = t_2.L(changed or 1)
        when (kind) {
            0 -> showRetryWithIcon(first, second!!, c, f)
            1 -> showRetryOnlyDialog(first, second!!, c, f)
            2 -> showRetryWithDismiss(first, second!!, c, f)
            else -> showDismissableAlert(first, second, c, f)
        }
        return Unit
    }
}

/** 0 showRetryExitDismissDialog, 1 showKeepConnectingDialog. */
class ExitDialogUpdate(
    private val first: () -> Unit,
    private val onExit: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as m_2
        val f = t_2.L(changed or 1)
        if (kind == 0) showRetryExitDismissDialog(first, onExit, onDismiss, c, f)
        else showKeepConnectingDialog(first, onExit, onDismiss, c, f)
        return Unit
    }
}

/** One callback: 1 showOpenSettingsDialog, 2 showSimpleDismissDialog. */
class SingleActionDialogUpdate(
    private val action: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as m_2
        val f = t_2.L(changed or 1)
        if (kind == 1) showOpenSettingsDialog(action, c, f) else showSimpleDismissDialog(action, c, f)
        return Unit
    }
}

/** showErrorMessage (kind 21). */
class ErrorMessageUpdate(
    private val message: String?,
    private val onDismiss: () -> Unit,
    private val onRetry: (() -> Unit)?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        showErrorMessage(message, onDismiss, onRetry, composer as m_2, t_2.L(changed or 1))
        return Unit
    }
}

/** showIconMessage (kind 11). */
class IconMessageUpdate(
    private val icon: Painter,
    private val text: String,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        showIconMessage(icon, text, composer as m_2, t_2.L(changed or 1))
        return Unit
    }
}

/** showErrorByType (kind 5). */
class ErrorByTypeUpdate(
    private val error: ErrorType,
    private val message: String?,
    private val onDismiss: () -> Unit,
    private val onRetry: (() -> Unit)?,
    private val onSecondary: (() -> Unit)?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        showErrorByType(error, message, onDismiss, onRetry, onSecondary, composer as m_2, t_2.L(changed or 1))
        return Unit
    }
}

/** showConnectionErrors. */
class ConnectionErrorsUpdate(
    private val showUserCanceledDialog: Boolean,
    private val onUserCanceledDismiss: () -> Unit,
    private val onUserCanceledStop: () -> Unit,
    private val onUserCanceledKeepConnecting: () -> Unit,
    private val showSomethingWentWrong: Boolean,
    private val onSomethingWentWrongDismiss: () -> Unit,
    private val showRetryOption: Boolean,
    private val onRetryAction: (() -> Unit)?,
    private val changed: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        showConnectionErrors(
            showUserCanceledDialog, onUserCanceledDismiss, onUserCanceledStop, onUserCanceledKeepConnecting,
            showSomethingWentWrong, onSomethingWentWrongDismiss, showRetryOption, onRetryAction,
            composer as m_2, t_2.L(changed or 1),
        )
        return Unit
    }
}

/** The dismiss callback of a dialog that stays until one of its buttons is tapped: it does nothing. */
class DialogAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** A string resource read inside its own replaceable group (key), in compiled form. */
internal fun app.dispatch.HashAndStringHelper.hashedString(composer: Any?, key: Int, resId: Int, composer2: Any?, unused: Boolean): String {
    val c = composer as androidx.compose.runtime.r_2
    c.b0(key)
    val text = resources.AdapterUtils.stringResource(resId, composer2)
    c.p(false)
    return text
}

/** helperText in compiled form (text, modifier, packed colour, alignment, style, max lines, then composer and flags). */
internal fun app.markdown.TypographyStyles.helperText(
    text: String?, modifier: Any?, color: Long, textAlign: Int, style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int,
) = textNode(text, modifier, composer, 0x48454c50)
