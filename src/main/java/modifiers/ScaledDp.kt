package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A size in dp scaled to the screen: value times the screen's width over the 390 dp design width
 * (the source form of app.store.ModifierChainBuilder.scaledDp).
 */
@Composable
fun scaledDp(value: Int): Dp =
    (value * (LocalContext.current.resources.configuration.screenWidthDp / 390f)).dp
