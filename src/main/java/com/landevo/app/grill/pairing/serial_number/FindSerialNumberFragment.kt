/*
 * Builds a fixed vertical column in code: the sticker picture, a heading and a caption. Everything
 * comes from app resources, with no arguments or state.
 */
package com.landevo.app.grill.pairing.serial_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.landevo.app.R

/**
 * First page of [WhereIsMySerialNumberBottomSheet]: where the serial number sticker sits on the grill.
 */
class FindSerialNumberFragment : Fragment() {

    /**
     * A fresh set of views is built each time the view is created, so nothing needs saving across
     * recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { setImageResource(R.drawable.ic_pairing_serial_item) })
            addView(TextView(context).apply { setText(R.string.pairing_item_serial) })
            addView(TextView(context).apply { setText(R.string.serial_number_caption) })
        }
}
