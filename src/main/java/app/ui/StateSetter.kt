/*
 * Turns the argument into a one-argument callback that, for the kind chosen at construction, casts
 * the argument to an expected type and writes it, or a value derived from it, into the shared
 * MutableState. Most kinds just store focus flags, layout coordinates or size, text layout,
 * navigation entries, strings, sort options or barcode views. Kinds 3 and 20 instead treat the
 * state as a function and call it. Kind 7 reads the state as a Boolean gate for drawing. Kind 19
 * reads a barcode view from the state and returns a CleanupAction built over that same state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

import cleanup.CleanupAction

import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.landevo.app.recipe.model.ReviewSortOption

import androidx.navigation.NavBackStackEntry as NavEntry

import substitution.TextSubstitution

/**
 * Several callbacks that write into [state]; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any {

    /**
     * A wrong argument type for the kind throws ClassCastException. Every branch except 19 and 20
     * returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val focusState = p1 as FocusState
                state.value = focusState.isFocused
                Unit
            }
            1 -> {
                val substitution = p1 as TextSubstitution
                // Stores the substituted text while the substitution is showing, and the original
                // text otherwise.
                val value = if (substitution.isShowingSubstitution) substitution.substitution else substitution.original
                state.value = value
                Unit
            }
            2 -> {
                val list = p1 as List<*>
                if (state != null) {
                    state.value = list
                }
                Unit
            }
            3 -> {
                // Here the state holds a function of Offset rather than a value. It is called with
                // the offset and its result is dropped.
                val offset = p1 as Offset
                (state.value as (Offset) -> Any?).invoke(offset)
                Unit
            }
            4 -> {
                state.value = p1 as LayoutCoordinates
                Unit
            }
            5 -> {
                state.value = p1 as LayoutCoordinates
                Unit
            }
            6 -> {
                state.value = p1 as TextLayoutResult
                Unit
            }
            7 -> {
                val drawScope = p1 as ContentDrawScope
                // The content is drawn only while the state holds true. False skips drawContent,
                // and a non-Boolean value throws.
                if (state.value as Boolean) {
                    drawScope.drawContent()
                }
                Unit
            }
            8 -> {
                state.value = p1 as Boolean
                Unit
            }
            9 -> {
                state.value = p1 as LayoutCoordinates
                Unit
            }
            10 -> {
                val coordinates = p1 as LayoutCoordinates
                // Only the IntSize in pixels is kept, not the coordinates themselves.
                state.value = coordinates.size
                Unit
            }
            11 -> {
                val focusState = p1 as FocusState
                state.value = focusState.isFocused
                Unit
            }
            12 -> {
                val navBackStackEntry = p1 as NavEntry
                state.value = navBackStackEntry
                Unit
            }
            13 -> {
                val focusState = p1 as FocusState
                state.value = focusState.isFocused
                Unit
            }
            14 -> {
                state.value = p1 as String
                Unit
            }
            15 -> {
                state.value = p1 as ReviewSortOption
                Unit
            }
            16 -> {
                state.value = p1 as LayoutCoordinates
                Unit
            }
            17 -> {
                state.value = p1 as CompoundBarcodeView
                Unit
            }
            18 -> {
                state.value = p1 as CompoundBarcodeView
                Unit
            }
            19 -> {
                // An empty state skips the call on the view, and the CleanupAction is returned in
                // either case.
                val compoundBarcodeView = state.value as CompoundBarcodeView?
                if (compoundBarcodeView != null) {
                    compoundBarcodeView.d()
                }
                CleanupAction(14, state)
            }
            20 -> {
                // The stored function may return any Number; a result of 2 becomes 2.0f.
                val value = p1 as Float
                ((state.value as (Float) -> Any?).invoke(value) as Number).toFloat()
            }
            else -> {
                // Any kind outside 0 to 20 stores a Boolean argument.
                state.value = p1 as Boolean
                Unit
            }
        }
    }
}
