package com.landevo.app.view.new_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * The app's dialog: an optional icon (described by imageContentDescription), a title, a message,
 * optional bullet lines, the right (main) button, an optional left button and an optional third one below. A button runs its
 * click with this dialog; closing the dialog is left to the click. With isCancelable false the
 * dialog can only be left through its buttons.
 */
class GarrerixDialog(
    private val icon: Int?,
    private val title: String?,
    private val message: String?,
    private val bullets: List<String>?,
    private val rightButtonText: String,
    private val rightButtonClick: (GarrerixDialog) -> Unit,
    private val leftButtonText: String? = null,
    private val leftButtonClick: ((GarrerixDialog) -> Unit)? = null,
    private val imageContentDescription: String? = null,
    isCancelable: Boolean = true,
    private val tertiaryButtonText: String? = null,
    private val tertiaryButtonClick: ((GarrerixDialog) -> Unit)? = null
) : DialogFragment() {

    init {
        this.isCancelable = isCancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        if (icon != null) {
            root.addView(ImageView(context).apply {
                setImageResource(icon)
                contentDescription = imageContentDescription
            })
        }
        if (title != null) root.addView(TextView(context).apply { text = title })
        if (message != null) root.addView(TextView(context).apply { text = message })
        bullets?.forEach { bullet -> root.addView(TextView(context).apply { text = "\u2022 $bullet" }) }
        if (leftButtonText != null) {
            root.addView(Button(context).apply {
                text = leftButtonText
                setOnClickListener { leftButtonClick?.invoke(this@GarrerixDialog) }
            })
        }
        root.addView(Button(context).apply {
            text = rightButtonText
            setOnClickListener { rightButtonClick(this@GarrerixDialog) }
        })
        if (tertiaryButtonText != null) {
            root.addView(Button(context).apply {
                text = tertiaryButtonText
                setOnClickListener { tertiaryButtonClick?.invoke(this@GarrerixDialog) }
            })
        }
        return root
    }
}
