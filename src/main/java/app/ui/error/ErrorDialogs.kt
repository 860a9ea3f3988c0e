/*
 * Builds error and confirmation dialogs as composable functions, plus one row that shows an icon
 * beside helper text. Most functions resolve their string and image resources and hand them, with
 * the caller's callbacks, to ConfirmDialog. Every function follows the same order: cast the
 * composer to r_2, call d0 with its own key, fold the caller's changed mask and fresh
 * per-parameter checks into dirty, then either draw or call V, and finally store an update object
 * holding its arguments in the scope's d field when t() returns one. showErrorByType and
 * showConnectionErrors choose among the other dialogs and remap dirty bits into each callee's
 * parameter slots, where parameter n owns bits 3n+1 to 3n+3.
 */
@file:JvmName("ErrorDialogs")
package app.ui.error

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.compose.composable.ComposableFunction
import app.dispatch.HashAndStringHelper
import com.landevo.app.R
import errors.ErrorType
import app.graphics.Color2
import app.markdown.TypographyStyles
import androidx.compose.ui.graphics.painter.Painter
import app.pairing2.ConfirmDialog
import resources.AdapterUtils
import app.ui.content2.AlertContent
import app.ui.layout.Alignments
import app.ui.layout.ModifierCompanion
import app.ui.node.ComposeNodeSetters

/**
 * Top-level values are initialised once, so every dialog that passes iconLambda or textLambda
 * hands over the same instance on each call.
 */
// The icon and text contents the dialogs pass beside their texts: ConfirmDialog draws only its title, message and
// buttons, so these contents draw nothing.
val iconLambda = ComposableFunction({ _: Any?, _: Any? -> Unit }, false, 1581701659)
/**
 * Same empty body as iconLambda under another key; only showRetryWithIcon passes it, while only
 * showRetryExitStopDialog passes iconLambda.
 */
val textLambda = ComposableFunction({ _: Any?, _: Any? -> Unit }, false, -947688604)

fun showIconMessage(
    icon: Painter,
    text: String,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(1502573147)
    // Slot 0 gets 4 when h(icon) is true and 2 otherwise, and slot 1 gets 32 or 16 from f(text).
    // Both are computed on every call and ORed over changed, whatever changed already holds.
    val dirty = (if (composerImpl.h(icon)) 4 else 2) or changed or (if (composerImpl.f(text)) 32 else 16)
    // The second argument is false only when bit 0 is clear and both slots hold their lower flag.
    // With h and f both false and changed 0, dirty is 2|16 = 18, and 18 and 0x13 = 18, so the test
    // is false. If h(icon) is true instead, dirty is 4|16 = 20, which masks to 16, so the test is
    // true.
    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        // Row holding the icon followed by the text
        val alignment = Alignments.rowAlignment
        // A spacing of 12 between icon and text; with the row alignment it goes into w0_2.a to
        // build the row's measure policy.
        val arrangement = h_2.h(12)
        val modifier = ModifierCompanion
        val measurePolicy = w0_2.a(arrangement, alignment, composerImpl, 54)
        // keyHash, locals and resolvedModifier are all read before f0. They are pushed into the
        // node afterwards through the ComposeNodeSetters, in the fixed order below.
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val resolvedModifier = t0.a_2.c(composerImpl, modifier)
        val factory = ComposeNodeSetters.create
        composerImpl.f0()
        // When the S flag is set, the factory is passed to k; otherwise p0 is called. The five
        // setters run in both cases.
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }
        t_2.I(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composerImpl, locals, ComposeNodeSetters.setLocalMap)
        t_2.w(composerImpl, keyHash, ComposeNodeSetters.setKeyHash)
        t_2.E(composerImpl, ComposeNodeSetters.applyUpdates)
        t_2.I(composerImpl, resolvedModifier, ComposeNodeSetters.setModifier)

        // The icon is sized 24 and tinted with iconTint. dirty and 0xe copies the icon's slot into
        // the first slot of this call's mask.
        d0.t0_2.a(icon, null, B0_2.k(modifier, 24), Color2(Color2.iconTint), composerImpl, 0xdb8 or (dirty and 0xe), 0)
        // (dirty shr 3) and 0xe moves the text slot from bits 4-6 down to bits 1-3, the slot of
        // text as the first argument of helperText.
        TypographyStyles.helperText(text, null, 0L, 0, null, 0, composerImpl, (dirty shr 3) and 0xe, 126)

        composerImpl.p(true)
    } else {
        composerImpl.V()
    }

    // IconMessageUpdate receives the original changed, not dirty, together with the constant 11.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = IconMessageUpdate(icon, text, changed, 11)
    }
}

fun showRetryExitStopDialog(
    onRetry: () -> Unit,
    onExit: () -> Unit,
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(1346896488)
    // A slot is queried only when changed leaves it empty: mask 6 for onRetry, 0x30 for onExit and
    // 0x180 for onDismiss. For example, if changed already carries 4 in bits 1-2, h(onRetry) is
    // skipped and dirty keeps that 4.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onRetry)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onExit)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 256 else 128)
    }

    // 0x93 picks bit 0 and the low flag of each of the three slots. The value 146 (2+16+128) is
    // reached only when all three slots hold 2 and bit 0 is clear; that makes the second argument
    // false and leads to V.
    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        val title = AdapterUtils.stringResource(R.string.error_stop_title, composerImpl)
        val image = iconLambda
        val confirm = AdapterUtils.stringResource(R.string.try_again_label, composerImpl)
        val dismiss = AdapterUtils.stringResource(R.string.exit_label, composerImpl)
        // Shifting by 24 lines onRetry's slot (bits 1-3) up with bits 25-27 and onExit's slot
        // (bits 4-6) with bits 28-30. Those are slots 8 and 9 of ConfirmDialog's first mask, where
        // onRetry and onExit are passed.
        val shifted = dirty shl 24
        // No message and no painter are passed; iconLambda fills the third argument. onDismiss's
        // slot (bits 7-9) drops by 6 into slot 0 of the second mask, the eleventh argument. The
        // constants 0x180 and 0xd80 put the value 3 in the slots of iconLambda and of the last two
        // false flags.
        ConfirmDialog(
            title, null, image, null, confirm, dismiss, 5, 5, onRetry, onExit, onDismiss, false, false, false,
            composerImpl, (0xe000000 and shifted) or 0x180 or (shifted and 0x70000000),
            ((dirty shr 6) and 0xe) or 0xd80, 2058
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // The trailing integer differs across the four uses of ThreeActionDialogUpdate: 1 here, 3
        // in showRetryHelpDialog, 0 in showExitConnectionDialog and 2 in showPairingDialog.
        scope.d = ThreeActionDialogUpdate(onRetry, onExit, onDismiss, changed, 1)
    }
}

fun showRetryWithDismiss(
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1174392603)
    // onDismiss is the first parameter here, so it owns slot 0, and onRetry owns slot 1 (mask
    // 0x30).
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.h(onDismiss)) 4 else 2)
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onRetry)) 32 else 16)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        // (dirty shl 21) and 0xe000000 carries onRetry's slot (bits 4-6) to bits 25-27, the ninth
        // argument. dirty and 0xe keeps onDismiss in slot 0 of the second mask, the eleventh
        // argument. The dismiss text is empty and the second action is null.
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.error_retry_title, composerImpl),
            AdapterUtils.stringResource(R.string.error_retry_message, composerImpl),
            null,
            yd.a_2.J(R.drawable.error_retry_image, composerImpl, 0),
            AdapterUtils.stringResource(R.string.retry_label, composerImpl),
            "", 5, 5, onRetry, null, onDismiss, false, false, false, composerImpl,
            0x31000 or ((dirty shl 21) and 0xe000000), (dirty and 0xe) or 0xd80, 2564
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // TwoActionDialogUpdate takes 2 here, 0 in showRetryWithIcon, 1 in showRetryOnlyDialog and
        // 3 in showDismissableAlert.
        scope.d = TwoActionDialogUpdate(onDismiss, onRetry, changed, 2)
    }
}

fun showRetryWithIcon(
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-2099361673)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.h(onRetry)) 4 else 2)
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 32 else 16)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        val title = AdapterUtils.stringResource(R.string.error_with_icon_title, composerImpl)
        val image = yd.a_2.J(R.drawable.error_with_icon_image, composerImpl, 0)
        val confirm = AdapterUtils.stringResource(R.string.error_with_icon_confirm, composerImpl)
        // The message is empty and textLambda and a painter are passed; both integers are 0, not
        // the 5 used elsewhere. onRetry's slot moves by 24 to slot 8, and onDismiss's slot drops
        // by 3 to slot 0 of the second mask. 0x311b0 fixes slots 1, 2, 3 and 5, which hold the
        // empty message, textLambda, the painter and the empty dismiss text.
        ConfirmDialog(
            title, "", textLambda, image, confirm, "", 0, 0, onRetry, null, onDismiss, false, false, false,
            composerImpl, 0x311b0 or ((dirty shl 24) and 0xe000000), ((dirty shr 3) and 0xe) or 0xd80, 2752
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = TwoActionDialogUpdate(onRetry, onDismiss, changed, 0)
    }
}

fun showOpenSettingsDialog(
    onOpenSettings: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(44040636)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.h(onOpenSettings)) 4 else 2)
    } else {
        changed
    }

    // With a single parameter, mask 3 and value 2 skip the dialog only when bit 0 is clear and
    // onOpenSettings's slot holds 2.
    if (composerImpl.S(dirty and 1, (dirty and 3) != 2)) {
        val title = AdapterUtils.stringResource(R.string.error_open_settings_title, composerImpl)
        val message = AdapterUtils.stringResource(R.string.error_open_settings_message, composerImpl)
        val image = yd.a_2.J(R.drawable.error_settings_image, composerImpl, 0)
        val confirm = AdapterUtils.stringResource(R.string.settings_label, composerImpl)
        // Remembered callback used for dismissing the dialog
        var dismissAction = composerImpl.P()
        // On the pass where P() gives l.a, a DialogAction(21) is built and handed to m0. On other
        // passes, whatever P() returned is cast and used instead of building a new one.
        if (dismissAction === l.a) {
            dismissAction = DialogAction(21)
            composerImpl.m0(dismissAction)
        }
        // onOpenSettings is the confirm action and the only callback from the caller. The dismiss
        // request gets the remembered action, whose slot value 3 is the 6 in 3462 (0xd80 or 6).
        ConfirmDialog(
            title, message, null, image, confirm, "", 5, 5, onOpenSettings, null, dismissAction as () -> Unit,
            false, false, false, composerImpl, 0x31000 or ((dirty shl 24) and 0xe000000), 3462, 2564
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // SingleActionDialogUpdate gets 1 here and 2 in showSimpleDismissDialog.
        scope.d = SingleActionDialogUpdate(onOpenSettings, changed, 1)
    }
}

fun showErrorMessage(
    message: String?,
    onDismiss: () -> Unit,
    onRetry: (() -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1229769998)
    // The message slot is filled through f, not h, and a null message also takes this path.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(message)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onRetry)) 256 else 128)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        val title = AdapterUtils.stringResource(R.string.error_title, composerImpl)
        // Falls back to a default text when no message is given
        var text = message
        // With no message, the text comes from resource R.string.error_default_message. The else branch still makes a
        // b0/p(false) pair, so both paths issue matching calls.
        if (message == null) {
            text = HashAndStringHelper.hashedString(composerImpl, -692953614, R.string.error_default_message, composerImpl, false)
        } else {
            composerImpl.b0(-692953955)
            composerImpl.p(false)
        }

        val confirmKey: Int
        val confirmRes: Int
        // The confirm label and its hashedString key both follow onRetry: retry_label when a retry
        // callback exists, ok_label otherwise.
        if (onRetry != null) {
            confirmKey = -692950092
            confirmRes = R.string.retry_label
        } else {
            confirmKey = -692948819
            confirmRes = R.string.ok_label
        }
        val confirm = HashAndStringHelper.hashedString(composerImpl, confirmKey, confirmRes, composerImpl, false)
        val dismiss: String
        // A cancel label is read only when retry is offered; without onRetry the dismiss text is
        // empty.
        if (onRetry != null) {
            dismiss = HashAndStringHelper.hashedString(composerImpl, -692946447, R.string.cancel_label, composerImpl, false)
        } else {
            composerImpl.b0(-6467572)
            composerImpl.p(false)
            dismiss = ""
        }

        // Confirm runs onRetry when given and onDismiss otherwise; the second action and the
        // dismiss request are both onDismiss. For example, with onRetry null, the dialog shows
        // ok_label with empty dismiss text and every callback is onDismiss. Only onDismiss's slot
        // is forwarded, to slot 9 and to slot 0 of the second mask. The confirm slot stays empty
        // because its callback is chosen at run time.
        ConfirmDialog(
            title, text, null, null, confirm, dismiss, 5, 5, if (onRetry == null) onDismiss else onRetry,
            onDismiss, onDismiss, false, false, false, composerImpl, (dirty shl 24) and 0x70000000,
            ((dirty shr 3) and 0xe) or 0xd80, 2060
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // ErrorMessageUpdate stores message as passed, null included, not the resolved default
        // text.
        scope.d = ErrorMessageUpdate(message, onDismiss, onRetry, changed, 21)
    }
}

fun showRetryOnlyDialog(
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-58440152)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.h(onDismiss)) 4 else 2)
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onRetry)) 32 else 16)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        // Same layout as showDismissableAlert apart from the title, message and label. onRetry's
        // slot moves by 21 to slot 8, onDismiss stays in slot 0 of the second mask, and 0x30000
        // fixes slot 5, the empty dismiss text.
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.error_title, composerImpl),
            AdapterUtils.stringResource(R.string.error_retry_only_message, composerImpl),
            null,
            null,
            AdapterUtils.stringResource(R.string.retry_label, composerImpl),
            "", 5, 5, onRetry, null, onDismiss, false, false, false, composerImpl,
            ((dirty shl 21) and 0xe000000) or 0x30000, (dirty and 0xe) or 0xd80, 2572
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = TwoActionDialogUpdate(onDismiss, onRetry, changed, 1)
    }
}

fun showRetryHelpDialog(
    onRetry: () -> Unit,
    onHelp: () -> Unit,
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(96910296)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onRetry)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onHelp)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 256 else 128)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // (dirty shl 24) and 0x7e000000 moves slot 0 (onRetry) and slot 1 (onHelp) together to
        // slots 8 and 9, the two button actions. onDismiss's slot reaches slot 0 of the second
        // mask through shr 6.
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.error_help_title, composerImpl),
            AdapterUtils.stringResource(R.string.error_help_message, composerImpl),
            null,
            null,
            AdapterUtils.stringResource(R.string.try_again_label, composerImpl),
            AdapterUtils.stringResource(R.string.help_label, composerImpl),
            5, 5, onRetry, onHelp, onDismiss, false, false, false, composerImpl,
            (dirty shl 24) and 0x7e000000, ((dirty shr 6) and 0xe) or 0xd80, 2060
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ThreeActionDialogUpdate(onRetry, onHelp, onDismiss, changed, 3)
    }
}

fun showExitConnectionDialog(
    onRetry: () -> Unit,
    onExit: () -> Unit,
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(931819371)
    // Only onRetry and onExit are checked here, so bits 7-9 of dirty come from changed alone.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.h(onRetry)) 4 else 2)
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onExit)) 32 else 16)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        val title = AdapterUtils.stringResource(R.string.error_exit_connection_title, composerImpl)
        val message = AdapterUtils.stringResource(R.string.error_exit_connection_message, composerImpl)
        val image = yd.a_2.J(R.drawable.error_try_again_image, composerImpl, 0)
        val confirm = AdapterUtils.stringResource(R.string.try_again_label, composerImpl)
        val dismiss = AdapterUtils.stringResource(R.string.exit_label, composerImpl)
        val shifted = dirty shl 24
        // The second mask is the constant 3462, so onDismiss's slot is not forwarded. 0x1000 marks
        // the painter slot.
        ConfirmDialog(
            title, message, null, image, confirm, dismiss, 5, 5, onRetry, onExit, onDismiss, false, false, false,
            composerImpl, (0xe000000 and shifted) or 0x1000 or (shifted and 0x70000000), 3462, 2052
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ThreeActionDialogUpdate(onRetry, onExit, onDismiss, changed, 0)
    }
}

fun showErrorByType(
    error: ErrorType,
    message: String?,
    onDismiss: () -> Unit,
    onRetry: (() -> Unit)?,
    onSecondary: (() -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(459845414)
    // The error enters the mask through d(error.ordinal), not through the enum object itself.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.d(error.ordinal)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(message)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 256 else 128)
    }

    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onRetry)) 2048 else 1024)
    }

    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSecondary)) 16384 else 8192)
    }

    // There are five slots, so 0x2493 picks bit 0 and the low flag of each, and 9362 is
    // 2+16+128+1024+8192.
    if (composerImpl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Picks the dialog that matches the error
        when (error.ordinal) {
            // Ordinals 0-4, 11 and 12 share the generic message dialog. (dirty shr 3) and 0x3fe
            // moves the message, onDismiss and onRetry slots (bits 4-12) into showErrorMessage's
            // slots 0-2.
            0, 1, 2, 3, 4, 11, 12 -> {
                composerImpl.b0(-470134525)
                showErrorMessage(message, onDismiss, onRetry, composerImpl, (dirty shr 3) and 0x3fe)
                composerImpl.p(false)
            }
            5 -> {
                composerImpl.b0(-470175886)
                // Without onRetry, the retry action falls back to onDismiss. Only onDismiss's slot
                // is forwarded, because the second argument can differ from the caller's onRetry.
                showRetryOnlyDialog(
                    onDismiss,
                    if (onRetry == null) onDismiss else onRetry,
                    composerImpl,
                    (dirty shr 6) and 0xe
                )
                composerImpl.p(false)
            }
            6 -> {
                composerImpl.b0(-470180717)
                // onDismiss's slot moves from bits 7-9 to bits 4-6, its position as the second
                // parameter. The first slot stays empty because its callback may be onDismiss in
                // place of onRetry.
                showRetryWithIcon(
                    if (onRetry == null) onDismiss else onRetry,
                    onDismiss,
                    composerImpl,
                    (dirty shr 3) and 0x70
                )
                composerImpl.p(false)
            }
            7 -> {
                composerImpl.b0(-470170808)
                // After shr 6, mask 0x38e keeps onDismiss (bits 7-9 to 1-3) and onSecondary (bits
                // 13-15 to 7-9). defaults 0 means onSecondary is used as given; a null value
                // brings in the remembered fallback.
                showRetryWithOptionalDismiss(
                    onDismiss,
                    if (onRetry == null) onDismiss else onRetry,
                    onSecondary,
                    composerImpl,
                    (dirty shr 6) and 0x38e,
                    0
                )
                composerImpl.p(false)
            }
            8 -> {
                composerImpl.b0(-470158790)
                // onDismiss fills both the help and the dismiss parameters. Its slot is copied
                // unchanged to slot 2 (0x380) and by shr 3 to slot 1.
                showRetryHelpDialog(
                    if (onRetry == null) onDismiss else onRetry,
                    onDismiss,
                    onDismiss,
                    composerImpl,
                    (dirty and 0x380) or ((dirty shr 3) and 0x70)
                )
                composerImpl.p(false)
            }
            9 -> {
                composerImpl.b0(-470152456)
                // Ordinal 9 uses onSecondary, not onRetry, as the confirm action, with onDismiss
                // as the fallback.
                showDismissableAlert(
                    onDismiss,
                    if (onSecondary == null) onDismiss else onSecondary,
                    composerImpl,
                    (dirty shr 6) and 0xe
                )
                composerImpl.p(false)
            }
            10 -> {
                composerImpl.b0(-470164070)
                // Ordinal 10 uses the retry-with-dismiss dialog, with onRetry falling back to
                // onDismiss; only onDismiss's slot is forwarded.
                showRetryWithDismiss(
                    onDismiss,
                    if (onRetry == null) onDismiss else onRetry,
                    composerImpl,
                    (dirty shr 6) and 0xe
                )
                composerImpl.p(false)
            }
            else -> {
                composerImpl.b0(-470181050)
                composerImpl.p(false)
                // An ordinal outside 0-12 lands here, and b0 and p(false) are still called as a
                // pair before the exception is thrown.
                throw NoWhenBranchMatchedException()
            }
        }
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // ErrorByTypeUpdate gets the arguments as passed, before any null callback is replaced
        // with onDismiss.
        scope.d = ErrorByTypeUpdate(error, message, onDismiss, onRetry, onSecondary, changed, 5)
    }
}

fun showConnectionErrors(
    showUserCanceledDialog: Boolean,
    onUserCanceledDismiss: () -> Unit,
    onUserCanceledStop: () -> Unit,
    onUserCanceledKeepConnecting: () -> Unit,
    showSomethingWentWrong: Boolean,
    onSomethingWentWrongDismiss: () -> Unit,
    showRetryOption: Boolean,
    onRetryAction: (() -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-373246808)
    // Eight parameters fill slots 0-7; the Boolean flags enter through g and the callbacks through
    // h.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(showUserCanceledDialog)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onUserCanceledDismiss)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onUserCanceledStop)) 256 else 128)
    }

    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onUserCanceledKeepConnecting)) 2048 else 1024)
    }

    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(showSomethingWentWrong)) 16384 else 8192)
    }

    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onSomethingWentWrongDismiss)) 131072 else 65536)
    }

    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(showRetryOption)) 1048576 else 524288)
    }

    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onRetryAction)) 8388608 else 4194304)
    }

    // 0x492493 picks bit 0 and the low flag of all eight slots. 4793490 equals 0x492492, the value
    // when every slot holds its lower flag and bit 0 is clear.
    if (composerImpl.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // The three flags are tested one after another, not as alternatives, so any mix of the
        // three dialogs can be emitted in one pass. A false flag still calls b0 with the shared
        // key 271806330, followed by p(false), as the true branch does.
        if (showUserCanceledDialog) {
            composerImpl.b0(275072056)
            // The slots are reordered to match showPairingDialog's parameters. Slot 3 (keep
            // connecting) moves by shr 9 to slot 0, slot 2 (stop) by shr 3 to slot 1, and slot 1
            // (dismiss) by shl 3 to slot 2.
            showPairingDialog(
                onUserCanceledKeepConnecting,
                onUserCanceledStop,
                onUserCanceledDismiss,
                composerImpl,
                ((dirty shr 9) and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shl 3) and 0x380)
            )
        } else {
            composerImpl.b0(271806330)
        }

        composerImpl.p(false)
        if (showSomethingWentWrong) {
            composerImpl.b0(275296961)
            // The null message selects the default text, and the null onRetry makes
            // onSomethingWentWrongDismiss the confirm action. Slot 5 moves by shr 12 to slot 1,
            // and 0x186 puts the value 3 in slots 0 and 2, the two null arguments.
            showErrorMessage(
                null,
                onSomethingWentWrongDismiss,
                null,
                composerImpl,
                ((dirty shr 12) and 0x70) or 0x186
            )
        } else {
            composerImpl.b0(271806330)
        }

        composerImpl.p(false)
        if (showRetryOption) {
            composerImpl.b0(275483612)
            // When showRetryOption is true, onRetryAction must be non-null, or the !! throws. The
            // same callback serves as both dismiss and retry, and defaults 4 drops the secondary
            // action. Slot 7 reaches slots 0 and 1 through shr 21 and shr 18.
            showRetryWithOptionalDismiss(
                onRetryAction!!,
                onRetryAction,
                null,
                composerImpl,
                ((dirty shr 21) and 0xe) or ((dirty shr 18) and 0x70),
                4
            )
        } else {
            composerImpl.b0(271806330)
        }

        composerImpl.p(false)
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // Unlike the other update objects, ConnectionErrorsUpdate gets no trailing integer.
        scope.d = ConnectionErrorsUpdate(
            showUserCanceledDialog,
            onUserCanceledDismiss,
            onUserCanceledStop,
            onUserCanceledKeepConnecting,
            showSomethingWentWrong,
            onSomethingWentWrongDismiss,
            showRetryOption,
            onRetryAction,
            changed
        )
    }
}

fun showDismissableAlert(
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(763152143)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.h(onDismiss)) 4 else 2)
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onConfirm)) 32 else 16)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        // onConfirm may be null and is passed straight through as the confirm action. The title
        // resource is the same one showRetryHelpDialog uses.
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.error_help_title, composerImpl),
            AdapterUtils.stringResource(R.string.error_alert_message, composerImpl),
            null,
            null,
            AdapterUtils.stringResource(R.string.ok_label, composerImpl),
            "", 5, 5, onConfirm, null, onDismiss, false, false, false, composerImpl,
            ((dirty shl 21) and 0xe000000) or 0x30000, (dirty and 0xe) or 0xd80, 2572
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = TwoActionDialogUpdate(onDismiss, onConfirm, changed, 3)
    }
}

fun showRetryExitDismissDialog(
    onRetry: () -> Unit,
    onExit: () -> Unit,
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(404282483)
    // All three slots are filled from h on every call and ORed over changed, without checking
    // which slots changed already carries. showKeepConnectingDialog does the same.
    val dirty = changed or (if (composerImpl.h(onRetry)) 4 else 2) or
        (if (composerImpl.h(onExit)) 32 else 16) or (if (composerImpl.h(onDismiss)) 256 else 128)
    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.error_exit_dismiss_message, composerImpl),
            AdapterUtils.stringResource(R.string.error_exit_dismiss_title, composerImpl),
            null,
            null,
            AdapterUtils.stringResource(R.string.try_again_label, composerImpl),
            AdapterUtils.stringResource(R.string.exit_label, composerImpl),
            5, 5, onRetry, onExit, onDismiss, false, false, false, composerImpl,
            (dirty shl 24) and 0x7e000000, ((dirty shr 6) and 0xe) or 0xd80, 2060
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // ExitDialogUpdate is shared with showKeepConnectingDialog, which passes 1 where this
        // function passes 0.
        scope.d = ExitDialogUpdate(onRetry, onExit, onDismiss, changed, 0)
    }
}

fun showKeepConnectingDialog(
    onKeepConnecting: () -> Unit,
    onExit: () -> Unit,
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-297369408)
    val dirty = changed or (if (composerImpl.h(onKeepConnecting)) 4 else 2) or
        (if (composerImpl.h(onExit)) 32 else 16) or (if (composerImpl.h(onDismiss)) 256 else 128)
    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // The three callbacks map in the order given to ConfirmDialog's confirm, second and
        // dismiss actions. The first two slots move together by shl 24 into slots 8 and 9.
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.error_keep_connecting_message, composerImpl),
            AdapterUtils.stringResource(R.string.error_keep_connecting_confirm, composerImpl),
            null,
            null,
            AdapterUtils.stringResource(R.string.error_keep_connecting_title, composerImpl),
            AdapterUtils.stringResource(R.string.exit_label, composerImpl),
            5, 5, onKeepConnecting, onExit, onDismiss, false, false, false, composerImpl,
            (dirty shl 24) and 0x7e000000, ((dirty shr 6) and 0xe) or 0xd80, 2060
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ExitDialogUpdate(onKeepConnecting, onExit, onDismiss, changed, 1)
    }
}

fun showSimpleDismissDialog(
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(1100005143)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.h(onDismiss)) 4 else 2)
    } else {
        changed
    }

    if (composerImpl.S(dirty and 1, (dirty and 3) != 2)) {
        // onDismiss serves as both the confirm action and the dismiss request, and the dismiss
        // text is empty. Its slot is forwarded to slot 8 and to slot 0 of the second mask.
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.error_dismiss_title, composerImpl),
            AdapterUtils.stringResource(R.string.error_dismiss_message, composerImpl),
            null,
            null,
            AdapterUtils.stringResource(R.string.dismiss_ok, composerImpl),
            "", 5, 5, onDismiss, null, onDismiss, false, false, false, composerImpl,
            ((dirty shl 24) and 0xe000000) or 0x30000, (dirty and 0xe) or 0xd80, 2572
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = SingleActionDialogUpdate(onDismiss, changed, 2)
    }
}

fun showPairingDialog(
    onContinue: () -> Unit,
    onStopPairing: () -> Unit,
    onDismiss: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-145466518)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onContinue)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onStopPairing)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 256 else 128)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // The continue and stop labels go with onContinue and onStopPairing, and onDismiss comes
        // third. showConnectionErrors reorders its own slots to this order before calling.
        ConfirmDialog(
            AdapterUtils.stringResource(R.string.pairing_exit_title, composerImpl),
            AdapterUtils.stringResource(R.string.pairing_exit_message, composerImpl),
            null,
            null,
            AdapterUtils.stringResource(R.string.pairing_dialog_continue, composerImpl),
            AdapterUtils.stringResource(R.string.pairing_dialog_stop, composerImpl),
            5, 5, onContinue, onStopPairing, onDismiss, false, false, false, composerImpl,
            (dirty shl 24) and 0x7e000000, ((dirty shr 6) and 0xe) or 0xd80, 2060
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ThreeActionDialogUpdate(onContinue, onStopPairing, onDismiss, changed, 2)
    }
}

fun showRetryWithOptionalDismiss(
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onSecondary: (() -> Unit)?,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-273501603)
    // onDismiss owns slot 0 and onRetry slot 1, although ConfirmDialog receives onRetry first.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onDismiss)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onRetry)) 32 else 16)
    }

    // Bit 4 of the defaults mask means the secondary action was left out
    val secondaryDefaulted = defaults and 4
    var secondary = onSecondary
    // When defaults carries 4, slot 2 is forced to 0x180 and h(onSecondary) is never called.
    // Otherwise the slot is checked only when changed left it empty. showConnectionErrors passes 4
    // and showErrorByType passes 0.
    if (secondaryDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onSecondary)) 256 else 128)
    }

    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // In the defaulted case, whatever onSecondary held is dropped. The reset happens only
        // inside the drawing branch, so in the skip path secondary keeps the value passed in.
        if (secondaryDefaulted != 0) {
            secondary = null
        }
        val title = AdapterUtils.stringResource(R.string.error_connection_title, composerImpl)
        val message = AdapterUtils.stringResource(R.string.error_connection_message, composerImpl)
        val image = yd.a_2.J(R.drawable.error_settings_image, composerImpl, 0)
        val confirm = AdapterUtils.stringResource(R.string.retry_label, composerImpl)
        val dismissText: String
        // A secondary label is read only when a secondary action exists. Without one the label is
        // empty, but a fallback callback is still built below, so the second action passed here is
        // never null.
        if (secondary != null) {
            dismissText = HashAndStringHelper.hashedString(composerImpl, -842019250, R.string.error_secondary_dismiss, composerImpl, false)
        } else {
            composerImpl.b0(-332739871)
            composerImpl.p(false)
            dismissText = ""
        }

        val secondaryAction: () -> Unit
        if (secondary == null) {
            // The fallback is built the same way as showOpenSettingsDialog's dismiss action:
            // DialogAction(21) when P() gives l.a, otherwise the value P() returned.
            composerImpl.b0(-332580157)
            // Remembered fallback when no secondary action is given
            var remembered = composerImpl.P()
            if (remembered === l.a) {
                remembered = DialogAction(21)
                composerImpl.m0(remembered)
            }
            secondaryAction = remembered as () -> Unit
            composerImpl.p(false)
        } else {
            composerImpl.b0(-842013253)
            composerImpl.p(false)
            secondaryAction = secondary
        }

        // onRetry's slot (bits 4-6) moves by 21 to slot 8, and onDismiss's slot stays in slot 0 of
        // the second mask. The secondary slot is not forwarded, because its action may be the
        // fallback. 0x1000 marks the painter slot.
        ConfirmDialog(
            title, message, null, image, confirm, dismissText, 5, 5, onRetry, secondaryAction, onDismiss,
            false, false, false, composerImpl, 0x1000 or ((dirty shl 21) and 0xe000000),
            (dirty and 0xe) or 0xd80, 2052
        )
    } else {
        composerImpl.V()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // AlertContent receives secondary, which is null when defaults carries 4 and the body ran,
        // together with the defaults mask itself.
        scope.d = AlertContent(onDismiss, onRetry, secondary, changed, defaults)
    }
}
