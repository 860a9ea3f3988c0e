package com.landevo.app.grill.pairing.a_pre_pairing.i_dont_see_my_controller

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrerix.ListGrillModelsQuery
import com.landevo.app.R
import com.landevo.app.grill.pairing.b_phone_to_grill.PrePairingCheckPointActivity
import com.landevo.app.segment.GrillPairSegment

/**
 * A page of the "I don't see my controller" sheet: one controller family, shown by its controller
 * image (which SelectControllerAction reads to pick the type), with the grill models that use it.
 */
class IDontSeeMyControllerPageType1(
    val controllerImageResId: Int,
    private val models: List<ListGrillModelsQuery.ListGrillModel> = emptyList(),
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { setImageResource(controllerImageResId) })
            models.forEach { model ->
                addView(TextView(context).apply { text = model.name ?: model.modelNumber })
            }
            addView(Button(context).apply {
                text = getString(R.string.continue_button)
                setOnClickListener { SelectControllerAction(this@IDontSeeMyControllerPageType1).invoke() }
            })
        }
    }

    /** Starts pairing with the picked controller: records the start, then the pre-pairing checkpoint. */
    fun gotoPrivacyAndDataScreen(subtype: GrillPairSegment.GrillPairingSubtype) {
        GrillPairSegment.trackGrillPairingStarted(subtype)
        val activity = activity ?: return
        activity.startActivity(Intent(activity, PrePairingCheckPointActivity::class.java))
        activity.finish()
    }
}
