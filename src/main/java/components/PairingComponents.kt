/*
 * Builds the pieces of the pairing screens: a frame that stacks a top bar, a title and subtitle,
 * an optional spinner, the screen's content and an optional bottom bar in one padded column, plus
 * the button, status picture, nickname field and step pictures that go into its slots. Each piece
 * draws only what it is given and passes taps and keyboard actions straight to the caller's
 * callbacks. None keeps state of its own, so the caller owns the nickname text, the connection
 * flag and which step is shown. Colours come from AppColors, and pictures and texts come from the
 * app's resources.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import com.landevo.app.R

/**
 * The frame of a pairing screen: a top bar (back, optional title, optional close), a title with an
 * optional subtitle, an optional progress indicator, the screen's content and an optional bottom
 * bar (usually its PrimaryButton).
 */
@Composable
fun PairingScaffold(
    topBarTitle: String?,
    onBack: () -> Unit,
    modifier: Modifier,
    onClose: (() -> Unit)?,
    title: String,
    subtitle: String?,
    titleAlign: TextAlign?,
    subtitleAlign: TextAlign?,
    showProgress: Boolean,
    bottomBar: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, and full width plus 24 dp side padding are chained after
    // it, so the header, content and bottomBar all share the same 24 dp inset.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                // The description comes from a string resource so screen readers announce the
                // button; the close button below does the same.
                Image(painter = painterResource(R.drawable.ic_arrow_left), contentDescription = stringResource(R.string.back))
            }
            // The Row has no spreading arrangement, so without topBarTitle the close button sits
            // right after back rather than at the far end.
            if (topBarTitle != null) Text(topBarTitle, color = AppColors.textPrimary)
            if (onClose != null) {
                IconButton(onClick = onClose) {
                    Image(painter = painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close))
                }
            }
        }
        // A null titleAlign leaves the Text's default alignment; subtitleAlign works the same way.
        Text(title, modifier = Modifier.fillMaxWidth(), color = AppColors.textPrimary, textAlign = titleAlign)
        if (subtitle != null) {
            // The 8 dp gap comes only with a subtitle, so a screen without one has no empty space
            // under the title.
            Spacer(Modifier.height(8.dp))
            Text(subtitle, modifier = Modifier.fillMaxWidth(), color = AppColors.textSecondary, textAlign = subtitleAlign)
        }
        // The spinner sits in the column flow rather than over it, so showing it pushes the
        // content down.
        if (showProgress) CircularProgressIndicator(color = AppColors.primary)
        Spacer(Modifier.height(24.dp))
        content()
        if (bottomBar != null) {
            // This gap is added only with a bottom bar, so nothing trails the content when there
            // is none.
            Spacer(Modifier.height(24.dp))
            bottomBar()
        }
    }
}

/** The main button of a pairing screen, labelled Continue unless told otherwise. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = stringResource(R.string.pairing_continue_button),
) {
    // The button fills the width unless the caller's modifier already sets one, which wins because
    // it comes first in the chain.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) {
        Text(text, color = AppColors.buttonText)
    }
}

/** The grill's connection picture: connected, or still waiting for the grill. */
@Composable
fun ConnectionStatusImage(connected: Boolean, modifier: Modifier = Modifier) {
    // Both the picture and its description switch on connected; when not connected, the
    // description uses the disabled-status string.
    Image(
        painter = painterResource(if (connected) R.drawable.ic_check else R.drawable.ic_no_connection),
        contentDescription = stringResource(if (connected) R.string.grill_status_connected else R.string.pairing_status_button_disabled),
        modifier = modifier.size(120.dp),
    )
}

/** The grill nickname field; Done on the keyboard runs onDone. */
@Composable
fun NicknameTextField(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field shows only value, so the caller must store each text onValueChange hands over and
    // pass it back, or typing has no effect; enabled false blocks editing.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(R.string.pairing_grill_name_title)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}

/** The picture of the step that continues pairing (the grill joining the Wi-Fi). */
@Composable
fun PairingContinueContent() {
    // The picture is stretched to the column's width; the finished picture below does the same.
    Image(
        painter = painterResource(R.drawable.ic_pairing),
        contentDescription = stringResource(R.string.pairing_image_description),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** The picture of the finished pairing. */
@Composable
fun PairingFinishedContent() {
    Image(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = stringResource(R.string.grill_status_connected),
        modifier = Modifier.fillMaxWidth(),
    )
}
