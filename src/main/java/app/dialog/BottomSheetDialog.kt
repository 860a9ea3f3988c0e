package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's message sheet: an optional icon, a title, a message, a positive button and an optional
 * negative button. Each button runs its callback with this sheet and then closes the sheet. With
 * cancelable false the sheet can only be left through its buttons.
 */
class BottomSheetDialog(
    private val icon: Int? = null,
    private val title: String,
    private val message: String,
    private val positiveButtonLabel: String,
    private val positiveCallback: (Any?) -> Any?,
    private val negativeButtonLabel: String? = null,
    private val negativeCallback: ((Any?) -> Any?)? = null,
    private val cancelable: Boolean = true
) : BottomSheetDialogFragment() {

    /**
     * The sheet as a Java caller builds it (with the defaults mask last): no message (null) shows none; [extra] and
     * [defaults] are the caller's and are not used.
     */
    constructor(
        icon: Int?, title: String, message: String?, positiveButtonLabel: String, positiveCallback: (Any?) -> Any?,
        negativeButtonLabel: String?, negativeCallback: ((Any?) -> Any?)?, cancelable: Boolean, extra: Any?, defaults: Int,
    ) : this(icon, title, message ?: "", positiveButtonLabel, positiveCallback, negativeButtonLabel, negativeCallback, cancelable)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = cancelable
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        if (icon != null) {
            root.addView(ImageView(context).apply { setImageResource(icon) })
        }
        root.addView(TextView(context).apply { text = title })
        root.addView(TextView(context).apply { text = message })
        root.addView(Button(context).apply {
            text = positiveButtonLabel
            setOnClickListener {
                positiveCallback(this@BottomSheetDialog)
                dismiss()
            }
        })
        if (negativeButtonLabel != null) {
            root.addView(Button(context).apply {
                text = negativeButtonLabel
                setOnClickListener {
                    negativeCallback?.invoke(this@BottomSheetDialog)
                    dismiss()
                }
            })
        }
        return root
    }

    /** Shows the sheet with the given fragment manager and tag. */
    fun display(manager: FragmentManager, tag: String?) = show(manager, tag)
}
