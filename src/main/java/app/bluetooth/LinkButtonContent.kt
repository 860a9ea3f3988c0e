/*
 * Exposes the pairing help as a plain function of scope, composer and change flags, so callers can
 * run it without a composable signature; invoke passes a column-building block and the composer to
 * PairingComponentsKt.compose.
 */
package app.bluetooth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.markdown.AppDimens
import app.markdown.BodyText
import app.pairing.actions.PairingComponentsKt
import com.landevo.app.R

/**
 * The content of the "how to pair" sheet (role 5; a column content taking scope, composer and
 * changed): the two hints and a button that runs onClick.
 */
class LinkButtonContent(private val role: Int, private val onClick: () -> Unit) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        PairingComponentsKt.compose(composer) {
            Column(Modifier.padding(horizontal = AppDimens.horizontalPadding, vertical = 16.dp)) {
                BodyText(stringResource(R.string.pairing_help_text_1))
                Spacer(Modifier.height(12.dp))
                BodyText(stringResource(R.string.pairing_help_text_2))
                // The 24 dp gap, twice the 12 dp between the hints, sets the button apart from the
                // text.
                Spacer(Modifier.height(24.dp))
                // fillMaxWidth stretches the button across the padded column, and a tap goes
                // straight to onClick.
                PrimaryButton(
                    text = stringResource(R.string.pairing_how_to_pair),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick
                )
            }
        }
        // Unit fills the Any? return of the function type.
        return Unit
    }
}
