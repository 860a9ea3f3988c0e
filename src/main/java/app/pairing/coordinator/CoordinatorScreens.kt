/*
 * Two composables fill the shared PairingScreen frame with step content and pass back, exit and
 * modifier straight through to it. Neither holds state: every choice leaves through a callback, so
 * the caller decides where navigation goes. The discovery screen rebuilds its controller list on
 * each composition, while the setup screen puts its Continue button in PairingScreen's bottom bar
 * and its checklist in the content.
 */
package app.pairing.coordinator

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.markdown.BodyText
import app.pairing.actions.ControllerTypeCard
import app.pairing.actions.OutlinedActionRow
import app.pairing.actions.PairingScreen
import com.landevo.app.R
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.util.Preferences

/*
 * The first steps of the pairing graph: choosing the grill's controller (select_controller) and
 * the checklist before pairing starts (pre_pairing_checkpoint).
 */

/** select_controller: one card per controller type; the help row opens the controller sheet. */
@Composable
fun CoordinatorDiscoveryScreen(
    onControllerTypeSelected: (ControllerType) -> Unit,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The WiFire (WESTWOOD) controller is offered only while its feature flag is on.
    val types = buildList {
        // The list order is the on-screen order, so WESTWOOD comes first when present, and GOOEY
        // moves up to the first card when the flag is off.
        if (Preferences.westwoodEnabled) add(ControllerType.WESTWOOD)
        add(ControllerType.GOOEY)
        add(ControllerType.LINK_AC_SAMUS)
        add(ControllerType.MAJORA)
    }
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_controller_type_title),
        body = stringResource(R.string.controller_section_description),
    ) {
        for (type in types) {
            // Each click lambda captures its own loop value of type, so a tap reports that card's
            // controller.
            ControllerTypeCard(type, { onControllerTypeSelected(type) }, title = null)
            // A 12 dp gap follows every card, including the last, which puts the help row 12 dp
            // under the final card.
            Spacer(Modifier.height(12.dp))
        }
        OutlinedActionRow(stringResource(R.string.pairing_no_controller), onHelpClick)
    }
}

/** pre_pairing_checkpoint: what to have ready before pairing; Continue starts the search. */
@Composable
fun CoordinatorSetupScreen(
    onContinue: () -> Unit,
    onBackClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Only this screen passes a bottomBar, and its Continue button is the one control here that
    // calls onContinue.
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_instructions_title),
        body = stringResource(R.string.pairing_instructions_intro),
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.pairing_continue_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = onContinue,
            )
        },
    ) {
        // There are four checklist lines in fixed order with a 12 dp Spacer between each pair and
        // none after the last, so a new item needs its own Spacer.
        BodyText(stringResource(R.string.pairing_instruction_plug_in))
        Spacer(Modifier.height(12.dp))
        BodyText(stringResource(R.string.pairing_item_bluetooth))
        Spacer(Modifier.height(12.dp))
        BodyText(stringResource(R.string.pairing_item_wifi))
        Spacer(Modifier.height(12.dp))
        BodyText(stringResource(R.string.pairing_instruction_open_app))
    }
}
