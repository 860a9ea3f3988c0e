package com.landevo.app.grill.pairing.serial_number

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.landevo.app.R

/**
 * Second page of [WhereIsMySerialNumberBottomSheet]: when the sticker cannot be found, a button opens
 * the support site (the one maintenance and support visits).
 */
class StillCantFindSerialNumberFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            setText(R.string.help_contact_support)
            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dalvetro.example/support"))) }
        }
}
