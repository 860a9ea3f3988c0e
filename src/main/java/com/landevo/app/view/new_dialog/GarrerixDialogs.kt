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

/** The text a DialogBullet shows. */
val DialogBullet.bulletText: String
    get() = findViewById<TextView>(R.id.text)?.text?.toString().orEmpty()
