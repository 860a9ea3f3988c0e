// Stand-in for Jetpack Compose foundation interactions (a plain renderer): an interaction source is a flow of interactions.
package androidx.compose.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Interactions pass through a shared flow with 16 extra buffer slots, but the collectIs…AsState
 * helpers below never read it.
 */
interface Interaction
interface InteractionSource { val interactions: Flow<Interaction> }
interface MutableInteractionSource : InteractionSource {
    suspend fun emit(interaction: Interaction)
    fun tryEmit(interaction: Interaction): Boolean
}
private class InteractionSourceImpl : MutableInteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
    override fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)
}
fun MutableInteractionSource(): MutableInteractionSource = InteractionSourceImpl()

object PressInteraction {
    class Press(val pressPosition: androidx.compose.ui.geometry.Offset) : Interaction
    class Release(val press: Press) : Interaction
    class Cancel(val press: Press) : Interaction
}
object HoverInteraction { class Enter : Interaction; class Exit(val enter: Enter) : Interaction }
object FocusInteraction { class Focus : Interaction; class Unfocus(val focus: Focus) : Interaction }
object DragInteraction { class Start : Interaction; class Stop(val start: Start) : Interaction; class Cancel(val start: Start) : Interaction }

/**
 * In this stub the state is always false and never updates, unlike Compose, which tracks presses.
 */
@Composable fun InteractionSource.collectIsPressedAsState(): State<Boolean> = remember { mutableStateOf(false) }
@Composable fun InteractionSource.collectIsFocusedAsState(): State<Boolean> = remember { mutableStateOf(false) }
@Composable fun InteractionSource.collectIsHoveredAsState(): State<Boolean> = remember { mutableStateOf(false) }
