package app.help

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.landevo.app.R

/**
 * The help sheet of a digital guide screen ([kind] names the screen, the activity given hosts it): the help
 * title and message, the manual and support rows, and a button that opens the support site. [kind] is
 * kept in its arguments and the host is read when needed, so the fragment manager can rebuild the sheet
 * through the empty constructor.
 */
class HelpNavigation() : BottomSheetDialogFragment() {

    constructor(kind: Int, activity: Activity) : this() {
        arguments = bundleOf(ARG_KIND to kind)
    }

    val kind: Int get() = requireArguments().getInt(ARG_KIND)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        for (text in intArrayOf(
            R.string.dashboard_help_title, R.string.dashboard_help_message,
            R.string.help_row_manual_title, R.string.help_row_manual_message,
            R.string.help_row_support_title, R.string.help_row_support_message,
        )) {
            root.addView(TextView(context).apply { setText(text) })
        }
        root.addView(Button(context).apply {
            setText(R.string.help_contact_support)
            setOnClickListener {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.vendor.example")))
                dismiss()
            }
        })
        return root
    }

    private companion object {
        const val ARG_KIND = "kind"
    }
}
