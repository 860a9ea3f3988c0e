package com.landevo.app.grill.pairing.a_pre_pairing.i_dont_see_my_controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.landevo.app.R

/**
 * Closing page of the "I don't see my controller" sheet: the grill has none of the listed
 * controllers, so it can't be paired; the button leaves pairing (FinishActivityAction).
 */
class IDontSeeMyControllerPageType2 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(R.string.pairing_no_controller) })
            addView(Button(context).apply {
                text = getString(R.string.exit)
                setOnClickListener { FinishActivityAction() }
            })
        }
    }
}
