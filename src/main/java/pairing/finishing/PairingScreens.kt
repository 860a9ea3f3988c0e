/*
 * Compose screens for the last steps of grill pairing: waiting for the grill to connect,
 * continuing, naming the grill and finishing. The two stateful screens, CompleteWhenConnected and
 * NickNameEntry, get a PairingViewModel scoped to the hosting activity, so they share one
 * instance. They collect its connectionUiState and pairingUiState flows and pass plain values and
 * callbacks down to stateless composables. Those composables fill PairingScaffold's positional
 * slots. Navigation leaves these screens only through the callbacks each one receives, because
 * system back is intercepted everywhere.
 */
package pairing.finishing

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.landevo.app.R
import components.ConnectionStatusImage
import components.NicknameTextField
import components.PairingContinueContent
import components.PairingFinishedContent
import components.PairingScaffold
import components.PrimaryButton
import com.landevo.app.remote_config.RemoteConfigKeys
import dialogs.ErrorDialog
import org.json.JSONObject
import app.markdown.AppColors
import theme.BodyText
import theme.ButtonText
import theme.AppText.LabelText
import app.grill.pairing.PairingViewModel
import app.pairing.actions.PairingEventHandler

/**
 * Shows an icon and label in a row, with the value beneath it. The value's 44 dp start padding
 * equals the 24 dp icon plus the 20 dp spacer, so the value lines up under the label text.
 */
@Composable
fun GrillInfoRow(titleRes: Int, label: String, value: String, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(titleRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.width(20.dp))
            // weight(1f) gives the label all the row width left after the icon and spacer, so long
            // labels wrap instead of pushing past the row.
            LabelText(label, Modifier.weight(1f))
        }
        Spacer(Modifier.height(10.dp))
        BodyText(value, Modifier.padding(start = 44.dp), AppColors.textSecondary)
    }
}

@Composable
fun ActionButton(onClick: () -> Unit, label: () -> Unit, modifier: Modifier = Modifier) {
    // The label lambda goes into PairingScaffold's second slot, which the other screens here fill
    // with their back callback. onClick reaches only the PrimaryButton in the bottom slot.
    PairingScaffold(
        null,
        label,
        modifier,
        null,
        stringResource(R.string.pairing_action_button),
        null,
        null,
        null,
        false,
        { PrimaryButton(onClick = onClick) },
    ) {
        PairingFinishedContent()
    }
}

@Composable
fun FinishedPrompt(onFinish: () -> Unit, onDone: () -> Unit, modifier: Modifier) {
    // Back navigation is blocked on this screen
    BackHandler {}
    // Wrapping onFinish in a new lambda means the button calls whatever onFinish is current when
    // it is clicked. onDone goes to ActionButton's label slot.
    ActionButton({ onFinish() }, onDone, modifier)
}

@Composable
fun StatusButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The same enabled flag picks the subtitle string and drives ConnectionStatusImage, so the
    // text and the image always agree. onClick fills the back slot.
    PairingScaffold(
        null,
        onClick,
        modifier,
        null,
        stringResource(R.string.pairing_status_button_title),
        if (enabled) stringResource(R.string.pairing_status_button_enabled) else stringResource(R.string.pairing_status_button_disabled),
        TextAlign.Center,
        TextAlign.Center,
        false,
        null,
    ) {
        ConnectionStatusImage(connected = enabled)
    }
}

@Composable
fun CompleteWhenConnected(
    onComplete: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = (LocalActivity.current as ComponentActivity).let { activity ->
        viewModel(viewModelStoreOwner = activity, extras = activity.defaultViewModelCreationExtras)
    },
) {
    // Collecting the flow as state recomposes this screen whenever isGrillConnectedForFinishing
    // changes, and that restarts the keyed effect below.
    val connected = viewModel.connectionUiState.collectAsState().value.isGrillConnectedForFinishing
    val showSuccess = remember { mutableStateOf(false) }
    val completed = rememberSaveable { mutableStateOf(false) }
    BackHandler {}
    // The handler runs once when the screen enters composition. The onDispose of the returned
    // result runs when the screen leaves.
    DisposableEffect(Unit) {
        PairingEventHandler(viewModel, 9).invoke(this) as DisposableEffectResult
    }
    // A grill that has not connected 90 s on is taken as connected.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this starts once per composition entry and is cancelled when the screen
        // leaves composition.
        timeoutFallback(viewModel)
    }
    // completed is saveable, so after recreation with connected still true, onComplete does not
    // fire a second time. showSuccess is not saved and starts false again; onComplete follows it
    // by 2.5 s.
    LaunchedEffect(connected) {
        // Keyed on connected, so each change of the flag cancels the running completion coroutine
        // and starts a new one with the new value.
        finishingUpCompletion(connected, onComplete, completed, showSuccess)
    }
    // The status shown follows showSuccess, not connected directly, so the success view appears
    // only when finishingUpCompletion sets it.
    StatusButton(showSuccess.value, onBack, modifier)
}

@Composable
fun SecondaryButton(onClick: () -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // onBack fills the back slot, and onClick goes only to the bottom PrimaryButton.
    PairingScaffold(
        null,
        onBack,
        modifier,
        null,
        stringResource(R.string.pairing_secondary_button),
        null,
        null,
        null,
        false,
        { PrimaryButton(onClick = onClick) },
    ) {
        PairingContinueContent()
    }
}

@Composable
fun ContinueButton(onContinue: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
    LaunchedEffect(Unit) {}
    // On this screen system back does the same as the primary button and calls onContinue, instead
    // of going back.
    BackHandler { onContinue() }
    SecondaryButton(onContinue, onBack, modifier)
}

@Composable
fun GrillNameSelector(
    nickname: String,
    onSelect: (String) -> Unit,
    onChange: (String) -> Unit,
    onBack: () -> Unit,
    enabled: Boolean,
    visible: Boolean,
    onDone: () -> Unit,
    modifier: Modifier,
) {
    // Tracks which suggestion chip is highlighted. It is plain remember, so the highlight is lost
    // on recreation. Typing clears it.
    val selectedName = remember { mutableStateOf<String?>(null) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val defaultNames = stringArrayResource(R.array.grillNameSuggestions).toList()
    // Extra suggestions come from remote config; previews skip the lookup
    val remoteNames: List<String> = if (LocalInspectionMode.current) {
        emptyList()
    } else {
        // Any exception while fetching or parsing gives an empty list, so only the resource names
        // show. For example, {"grillNames":["A","B"]} adds two suggestions. A missing key or a
        // wrong shape adds none.
        val names = try {
            val json = Firebase.remoteConfig.getValue(RemoteConfigKeys.GRILL_NAMES.key).asString()
            val jsonArray = JSONObject(json).getJSONArray("grillNames")
            Array(jsonArray.length()) { index -> jsonArray.getString(index) }
        } catch (e: Exception) {
            emptyArray()
        }
        names.toList()
    }
    // Resource names come first, then remote ones, with no de-duplication. A name in both lists
    // shows two chips, and both highlight together because the highlight compares by value.
    val names = defaultNames + remoteNames
    PairingScaffold(
        null,
        onBack,
        modifier,
        null,
        stringResource(R.string.pairing_grill_name_description),
        stringResource(R.string.pairing_grill_name_title),
        TextAlign.Center,
        TextAlign.Center,
        false,
        {
            // Hides the keyboard, then passes the current nickname to onChange. The keyboard's
            // done action below does the same, so both paths save identically.
            PrimaryButton(
                onClick = {
                    keyboardController?.hide()
                    onChange(nickname)
                },
                enabled = enabled,
            )
        },
    ) {
        Column {
            // Typing clears the chip highlight and reports the text through onSelect, the same
            // callback a chip tap uses.
            NicknameTextField(
                value = nickname,
                onValueChange = {
                    selectedName.value = null
                    onSelect(it)
                },
                enabled = enabled,
                onDone = {
                    keyboardController?.hide()
                    onChange(nickname)
                },
            )
            // In LabeledText, enabled picks the highlighted colours and visible controls
            // clickability. So chips stay tappable only while this screen's enabled flag is true.
            names.forEach { name ->
                LabeledText(
                    text = name,
                    enabled = selectedName.value == name,
                    onClick = {
                        selectedName.value = name
                        onSelect(name)
                    },
                    visible = enabled,
                    modifier = Modifier,
                )
            }
        }
    }
    // visible here means the naming-error dialog is shown. Its onDone is the caller's dismiss
    // path.
    if (visible) {
        ErrorDialog(onDone)
    }
}

@Composable
fun NickNameEntry(
    onNickNameSaved: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = (LocalActivity.current as ComponentActivity).let { activity ->
        viewModel(viewModelStoreOwner = activity, extras = activity.defaultViewModelCreationExtras)
    },
) {
    val pairingUiState = viewModel.pairingUiState.collectAsState()
    val connectionUiState = viewModel.connectionUiState.collectAsState()
    // Re-runs only when grillNamingSuccess changes and acts only when it is true. The flag is
    // acknowledged with the view model before navigating on.
    LaunchedEffect(connectionUiState.value.grillNamingSuccess) {
        if (connectionUiState.value.grillNamingSuccess) {
            viewModel.onNicknameSavedHandled()
            onNickNameSaved()
        }
    }
    BackHandler {}
    // Selecting or typing updates the nickname through onNicknameSelected, and the button or the
    // done action saves it. Input is disabled while isNamingGrill is true, and the dialog follows
    // showUnableToNameGrillDialog.
    GrillNameSelector(
        pairingUiState.value.grillNickname.value,
        { viewModel.onNicknameSelected(it) },
        { viewModel.saveNickname(it) },
        onBack,
        !connectionUiState.value.isNamingGrill,
        connectionUiState.value.showUnableToNameGrillDialog,
        {
            // Dismissing the naming error still continues through onNickNameSaved, so a failed
            // save does not stop the flow.
            viewModel.dismissError()
            onNickNameSaved()
        },
        modifier,
    )
}

@Composable
fun LabeledText(text: String, enabled: Boolean, onClick: () -> Unit, visible: Boolean, modifier: Modifier) {
    // RoundedCornerShape(80) rounds each corner by 80 percent of the shorter side, which gives a
    // pill shape. The background and text colours swap together on the enabled flag to keep
    // contrast.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(80))
            .background(if (enabled) AppColors.primary else AppColors.surfaceVariant)
            .clickable(enabled = visible) { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        ButtonText(
            text,
            color = if (enabled) AppColors.buttonText else AppColors.primary,
            textAlign = TextAlign.Center,
        )
    }
}
