/*
 * Builds and shows a short-lived Material snackbar whose stock content is replaced by the
 * garrerix_snack_bar layout. That layout is filled with the body text and, when given, an icon, a
 * title and an action button. The single entry point creates the Snackbar, swaps its child views
 * for the inflated layout, wires up the optional parts and a dismissal callback, and only then
 * calls show.
 */
package com.landevo.app.view

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.landevo.app.R

object GarrerixSnackBarUtil {

    /**
     * Show snackbar, optionally customised with an icon and button
     */
    fun showGarrerixSnackBar(
        anchor: View,
        body: String,
        @DrawableRes icon: Int? = null,
        title: String? = null,
        buttonText: String? = null,
        buttonAction: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // The empty message is never seen, because the snackbar view's own children are removed a
        // few lines below.
        val snackbarView = Snackbar.make(anchor, "", Snackbar.LENGTH_SHORT).apply {
            this.anchorView = anchor
            this.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
            val snack = this.view as SnackbarLayout
            // Padding is cleared so the custom layout fills the snackbar view edge to edge.
            snack.setPadding(0, 0, 0, 0)
            snack.removeAllViews()
            val customView = LayoutInflater.from(anchor.context)
                .inflate(R.layout.garrerix_snack_bar, null)
            snack.addView(customView)

            customView.findViewById<TextView?>(R.id.body)?.apply {
                text = body
            }

            // An optional part is made visible only when its argument is non-null and the layout
            // has the matching view; otherwise that view keeps the visibility set in the layout.
            icon?.let {
                customView.findViewById<ImageView?>(R.id.icon)?.let { iconView ->
                    iconView.setImageResource(it)
                    iconView.visibility = View.VISIBLE
                }
            }

            title?.let {
                customView.findViewById<TextView?>(R.id.title)?.let { titleTextView ->
                    titleTextView.text = it
                    titleTextView.visibility = View.VISIBLE
                }
            }

            // The button appears only when both text and action are given. A click runs the action
            // first and then dismisses the snackbar.
            if (buttonText != null && buttonAction != null) {
                customView.findViewById<Button?>(R.id.button)?.let { button ->
                    button.text = buttonText
                    button.visibility = View.VISIBLE
                    button.setOnClickListener {
                        buttonAction.invoke()
                        dismiss()
                    }
                }
            }

            // onDismissed runs for any dismissal event, including the button's dismiss call and a
            // timeout, so onDismiss fires in each of those cases.
            this.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    onDismiss?.invoke()
                }
            })
        }
        snackbarView.show()
    }
}
