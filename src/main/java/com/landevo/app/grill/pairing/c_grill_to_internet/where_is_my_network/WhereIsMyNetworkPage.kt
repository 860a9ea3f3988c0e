package com.landevo.app.grill.pairing.c_grill_to_internet.where_is_my_network

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.landevo.app.R

/**
 * One troubleshooting page of [WhereIsMyNetworkDialog]: an optional picture, a title, a description
 * and, on the last page, a
 * button that opens the support site (the one maintenance and support visits). The page's values are
 * kept in its arguments, so the fragment manager can rebuild it through the empty constructor.
 */
class WhereIsMyNetworkPage() : Fragment() {

    constructor(
        iconId: Int? = null,
        title: String = "",
        description: String = "",
        showContactButton: Boolean = false,
        contentDescription: String? = null
    ) : this() {
        arguments = bundleOf(ARG_ICON_ID to (iconId ?: 0), ARG_TITLE to title, ARG_DESCRIPTION to description,
            ARG_SHOW_CONTACT to showContactButton, ARG_CONTENT_DESCRIPTION to contentDescription)
    }

    // 0 is no resource id, so it stands for no icon.
    val iconId: Int? get() = requireArguments().getInt(ARG_ICON_ID).takeIf { it != 0 }
    val title: String get() = requireArguments().getString(ARG_TITLE, "")
    val description: String get() = requireArguments().getString(ARG_DESCRIPTION, "")
    val showContactButton: Boolean get() = requireArguments().getBoolean(ARG_SHOW_CONTACT)
    val contentDescription: String? get() = requireArguments().getString(ARG_CONTENT_DESCRIPTION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            iconId?.let { id -> addView(ImageView(context).apply { setImageResource(id); contentDescription = this@WhereIsMyNetworkPage.contentDescription }) }
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = description })
            if (showContactButton) {
                addView(Button(context).apply {
                    setText(R.string.help_contact_support)
                    setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dalvetro.example/support"))) }
                })
            }
        }

    private companion object {
        const val ARG_ICON_ID = "icon_id"
        const val ARG_TITLE = "title"
        const val ARG_DESCRIPTION = "description"
        const val ARG_SHOW_CONTACT = "show_contact_button"
        const val ARG_CONTENT_DESCRIPTION = "content_description"
    }
}
