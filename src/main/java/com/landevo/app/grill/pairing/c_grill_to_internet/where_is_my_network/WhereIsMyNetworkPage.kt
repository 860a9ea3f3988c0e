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
import androidx.fragment.app.Fragment
import com.landevo.app.R

/**
 * One troubleshooting page of [WhereIsMyNetworkDialog]: an optional picture, a title, a description
 * and, on the last page, a
 * button that opens the support site (the one maintenance and support visits).
 */
class WhereIsMyNetworkPage(
    val iconId: Int? = null,
    val title: String = "",
    val description: String = "",
    val showContactButton: Boolean = false,
    val contentDescription: String? = null
) : Fragment() {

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
}
