/*
 * Packs two kinds of composable content into one class: a probe sheet body in mode 0 and a
 * pairing-screen text field in mode 1. Both public constructors store their arguments in the same
 * untyped slots (subject, primary, secondary, tertiary), and invoke casts them back by mode. What
 * each slot holds therefore depends on which constructor built the instance.
 */
package app.ui.content2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.forms.AppTextField
import app.grill.cache.Grill
import app.markdown.AppDimens
import app.models.ProbeSheetArgs
import app.sheets.ProbeSheetScaffold
import com.landevo.app.R

/**
 * Only the public constructors set mode, to 0 or 1, and invoke treats any value other than 0 like
 * 1.
 */
class ProbeScreenContent private constructor(
    val mode: Int,
    val flag: Boolean,
    val callback: Function1<*, Unit>,
    val subject: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) {
    constructor(
        grill: Grill,
        args: ProbeSheetArgs,
        probes: List<*>,
        flag: Boolean,
        callback: Function1<*, Unit>,
        state: State<*>
    ) : this(0, flag, callback, grill, args, probes, state)

    constructor(
        flag: Boolean,
        text: String,
        callback: Function1<*, Unit>,
        onDone: () -> Unit,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit
    ) : this(1, flag, callback, text, onDone, onFirstAction, onSecondAction)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any) {
        // In mode 1 the receiver is ignored: subject holds the text, primary holds onDone, and
        // secondary and tertiary hold the two trailing actions.
        when (mode) {
            // Here the receiver must be a no-argument function, or the cast throws
            // ClassCastException. The slots follow the first secondary constructor: grill, args,
            // probes, state.
            0 -> {
                // Sheet content; receiver is the sheet's hide action
                val internalHide = receiver as () -> Unit
                val state = tertiary as State<*>
                val grill = subject as Grill
                val args = primary as ProbeSheetArgs
                val probes = secondary as List<*>
                ProbeSheetScaffold {
                    ProbeSheetBody(grill, args, internalHide, probes, flag, callback, state)
                }
            }
            else -> {
                // Text field inside the pairing screen
                AppTextField(
                    subject as String,
                    callback as (String) -> Unit,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.horizontalPadding),
                    stringResource(R.string.probe_not_connected),
                    stringResource(R.string.probe_not_connected),
                    !flag,
                    false,
                    null,
                    1,
                    1,
                    7,
                    primary as () -> Unit,
                    null,
                    false,
                    0,
                    { TextFieldTrailingContent(secondary as () -> Unit, tertiary as () -> Unit) }
                )
            }
        }
    }
}
