package app.pairing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.markdown.BodyText
import app.markdown.LabelText
import app.markdown.TitleText

/** The main action of a screen; outlined draws it as a secondary button. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit, enabled: Boolean = true, outlined: Boolean = false) {
    if (outlined) {
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
    } else {
        Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
    }
}

/** The back arrow at the top of a screen. */
@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) { Text("Back") }
}

/** A full-screen overlay shown while a form is being submitted. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.accent)
    }
}

/** The terms checkbox. */
@Composable
fun AppCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
}

/**
 * A full-screen message: title, description and an optional caption, with one button when
 * buttonText is given. Without a button (the account-created animation), onAnimationEnd runs once
 * the panel has been shown.
 */
@Composable
fun InfoDialog(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    accentColor: Color = AppColors.accent,
    textColor: Color = AppColors.textSecondary,
    buttonText: String? = null,
    buttonColor: Color = AppColors.accent,
    buttonTextColor: Color = AppColors.textPrimary,
    onButtonClick: () -> Unit = {},
    onAnimationEnd: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        TitleText(text = title, color = accentColor)
        BodyText(text = description, color = textColor)
        if (caption != null) LabelText(text = caption, color = textColor)
        if (buttonText != null) {
            Button(onClick = onButtonClick, colors = ButtonDefaults.buttonColors(containerColor = buttonColor, contentColor = buttonTextColor)) {
                Text(buttonText)
            }
        }
    }
    if (buttonText == null) LaunchedEffect(Unit) { onAnimationEnd() }
}
