package app.pairing.steps

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.PrimaryButton
import app.grill.pairing.PairingViewModel
import app.markdown.BodyText
import app.pairing.actions.OutlinedActionRow
import app.pairing.actions.PairingScreen
import com.landevo.app.R
import com.landevo.app.grill.pairing.compose.state.FormFieldState
import kotlinx.coroutines.flow.update
import pairing.finishing.onNicknameSavedHandled
import pairing.finishing.saveNickname

/*
 * The last steps of the pairing graph: the grill is connected (grill_connection_complete), naming
 * it (grill_nick_name) and the summary before the finish line (finishing_up).
 */

/** grill_connection_complete: the grill is on the network; Continue goes on to naming it. */
@Composable
fun StepScreen(
    onContinue: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    PairingScreen(
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.provisioning_after_success_dialog_title),
        body = stringResource(R.string.provisioning_after_success_dialog_message),
        bottomBar = {
            PrimaryButton(text = stringResource(R.string.pairing_continue_button), modifier = Modifier.fillMaxWidth(), onClick = onContinue)
        },
    ) {
        BodyText(stringResource(R.string.pairing_wifi_connected))
    }
}

/**
 * grill_nick_name: a name for the grill, typed or picked from the suggestions. Save keeps it in
 * the pairing state (grillNickname) and on the grill's thing; an empty name is not taken.
 */
@Composable
fun StepDetailScreen(
    onNickNameSaved: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    val uiState = viewModel.pairingUiState.collectAsState().value
    val name = remember { mutableStateOf(uiState.grillNickname.value) }
    val empty = name.value.isBlank()
    val naming = viewModel.connectionUiState.collectAsState().value
    // The name is saved on the grill's thing first; the step moves on once it is saved.
    LaunchedEffect(naming.grillNamingSuccess) {
        if (naming.grillNamingSuccess) {
            viewModel.onNicknameSavedHandled()
            onNickNameSaved()
        }
    }
    PairingScreen(
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_grill_name_title),
        body = stringResource(R.string.pairing_grill_name_description),
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.pairing_continue_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (!empty) {
                        val nickname = name.value.trim()
                        viewModel.pairingUiStateFlow.update { it.copy(grillNickname = FormFieldState(nickname, null, true)) }
                        viewModel.saveNickname(nickname)
                    }
                },
            )
        },
    ) {
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.pairing_grill_name_title)) },
            singleLine = true,
            isError = empty,
            supportingText = if (empty) ({ Text(stringResource(R.string.not_empty_grill_name_warning)) }) else null,
        )
        for (suggestion in uiState.nicknameSuggestions) {
            Spacer(Modifier.height(12.dp))
            OutlinedActionRow(suggestion, { name.value = suggestion })
        }
    }
}

/** finishing_up: the summary of the paired grill; Done goes to the finish line. */
@Composable
fun StepSummaryScreen(
    onFinish: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    val uiState = viewModel.pairingUiState.collectAsState().value
    PairingScreen(
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pair_summary_title),
        body = stringResource(R.string.pairing_heading),
        bottomBar = {
            PrimaryButton(text = stringResource(R.string.button_done), modifier = Modifier.fillMaxWidth(), onClick = onFinish)
        },
    ) {
        BodyText(uiState.grillNickname.value)
        Spacer(Modifier.height(8.dp))
        BodyText(uiState.homeWifiSsid)
    }
}
