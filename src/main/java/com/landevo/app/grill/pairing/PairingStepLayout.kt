package com.landevo.app.grill.pairing

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The plain layout of the pairing checkpoint screens: a title, an optional body, any extra views,
 * the main button and an optional second button. Returns the main button so a screen can enable it
 * later.
 */
fun Activity.showPairingStep(
    title: String,
    body: String?,
    buttonText: String,
    onClick: () -> Unit,
    secondButtonText: String? = null,
    onSecondClick: (() -> Unit)? = null,
    extraViews: List<View> = emptyList(),
): Button {
    val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    root.addView(TextView(this).apply { text = title })
    if (body != null) root.addView(TextView(this).apply { text = body })
    extraViews.forEach { root.addView(it) }
    val button = Button(this).apply {
        text = buttonText
        setOnClickListener { onClick() }
    }
    root.addView(button)
    if (secondButtonText != null) {
        root.addView(Button(this).apply {
            text = secondButtonText
            setOnClickListener { onSecondClick?.invoke() }
        })
    }
    setContentView(root)
    return button
}
