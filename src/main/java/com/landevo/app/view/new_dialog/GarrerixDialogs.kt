package com.landevo.app.view.new_dialog

import android.widget.TextView
import com.landevo.app.R

/**
 * The named form of GarrerixDialog the pairing screens use: body is the message, buttonTitle and
 * buttonCallback the right (main) button, secondaryButtonTitle and secondaryButtonCallback the left
 * one, accessibilityDescription the icon's description; bullets come as DialogBullet views and
 * the dialog shows their text.
 */
fun GarrerixDialog(
    // The button comes first so a positional call (icon first) can only mean the constructor.
    buttonTitle: String,
    buttonCallback: (GarrerixDialog) -> Unit,
    iconDrawableRes: Int? = null,
    title: String? = null,
    body: String? = null,
    bullets: List<DialogBullet>? = null,
    secondaryButtonTitle: String? = null,
    secondaryButtonCallback: ((GarrerixDialog) -> Unit)? = null,
    accessibilityDescription: String? = null,
    isCancelable: Boolean = true,
): GarrerixDialog = GarrerixDialog(
    iconDrawableRes, title, body, bullets?.map { it.bulletText }, buttonTitle, buttonCallback,
    secondaryButtonTitle, secondaryButtonCallback, accessibilityDescription, isCancelable
)

/**
 * The three-button form the debug screen uses: description is the message, positive the right (main)
 * button, secondary the left one and tertiary a third one; each button closes the dialog, then runs its action.
 */
fun GarrerixDialog(
    // The message and then the button text come first, so a positional call can only mean the constructor or the form above.
    description: String?,
    positiveButtonCopy: String,
    positiveButtonAction: () -> Unit,
    icon: Int?,
    title: String?,
    dialogBullet: List<DialogBullet>?,
    tertiaryButtonCopy: String? = null,
    tertiaryButtonAction: (() -> Unit)? = null,
    secondaryButtonCopy: String? = null,
    secondaryButtonAction: (() -> Unit)? = null,
): GarrerixDialog = GarrerixDialog(
    icon, title, description, dialogBullet?.map { it.bulletText }, positiveButtonCopy,
    { dialog -> dialog.dismiss(); positiveButtonAction() },
    secondaryButtonCopy, { dialog -> dialog.dismiss(); secondaryButtonAction?.invoke() },
    tertiaryButtonText = tertiaryButtonCopy, tertiaryButtonClick = { dialog -> dialog.dismiss(); tertiaryButtonAction?.invoke() }
)

/** The text a DialogBullet shows. */
val DialogBullet.bulletText: String
    get() = findViewById<TextView>(R.id.text)?.text?.toString().orEmpty()
