/*
 * Shows a bottom sheet about finding the grill. Its down button closes the sheet. Tapping the
 * how-to-pair text opens a HowToPairGrillDialog for the controller type held in PairingSession,
 * then stretches that dialog's sheet to fill the screen.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.landevo.app.R
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.how_to_pair_grill.HowToPairGrillDialog
import com.landevo.app.grill.pairing.model.PairingSession

class WhereIsMyGrillDialog(
    private val fragmentActivity: FragmentActivity
) :
    BottomSheetDialog(fragmentActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_where_is_my_grill)
        findViewById<ImageButton>(R.id.down_button)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.pairing_mode_how_to_pair)?.apply {
            setOnClickListener {
                // PairingSession.controllerType is read when the text is tapped, so each tap uses
                // the type stored at that moment.
                val dialog = HowToPairGrillDialog(fragmentActivity, PairingSession.controllerType)
                dialog.show()
                // The sheet view is looked up only after show(), which creates the dialog's
                // content. Assigning the changed layoutParams back makes the view apply the
                // full-screen size.
                dialog.findViewById<View>(com.landevo.app.R.id.design_bottom_sheet)?.let { sheet ->
                    sheet.layoutParams?.let { params ->
                        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        sheet.layoutParams = params
                    }
                }
            }
        }
    }
}
