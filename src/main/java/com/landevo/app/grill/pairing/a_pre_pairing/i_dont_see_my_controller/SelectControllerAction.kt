/*
 * Turns a tap on a controller page into a pairing choice. The page's image resource decides which
 * ControllerType is written to the shared PairingSession and which pairing subtype is passed when
 * moving to the privacy and data screen.
 */
package com.landevo.app.grill.pairing.a_pre_pairing.i_dont_see_my_controller

import com.landevo.app.R
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.segment.GrillPairSegment

class SelectControllerAction(
    private val page: IDontSeeMyControllerPageType1,
) : () -> Unit {
    override fun invoke() {
        // Matches the drawable ids that IDontSeeMyControllerDialog gives each page; any other id
        // leaves the session unchanged and does not navigate.
        when (page.controllerImageResId) {
            R.drawable.yosemite_controller -> {
                PairingSession.controllerType = ControllerType.GOOEY
                page.gotoPrivacyAndDataScreen(GrillPairSegment.GrillPairingSubtype.GOOEY)
            }

            R.drawable.majora_controller -> {
                PairingSession.controllerType = ControllerType.MAJORA
                page.gotoPrivacyAndDataScreen(GrillPairSegment.GrillPairingSubtype.MAJORA)
            }

            R.drawable.link_controller -> {
                PairingSession.controllerType = ControllerType.LINK_AC_SAMUS
                page.gotoPrivacyAndDataScreen(GrillPairSegment.GrillPairingSubtype.LINK_AC_SAMUS)
            }
        }
    }
}
