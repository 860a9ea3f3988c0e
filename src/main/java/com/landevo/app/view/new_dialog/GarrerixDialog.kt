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
 * dialog can only be left through its buttons. Texts and clicks are not kept, so a dialog that the
 * fragment manager rebuilds after rotation or process death closes at once.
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

    /** The fragment manager's constructor for a rebuilt dialog, which onCreate closes. */
    constructor() : this(null, null, null, null, "", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a rebuilt dialog has a saved state; its texts and clicks were lost with the old one.
        if (savedInstanceState != null) dismiss()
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
