package app.pairing

import a1.w_2
import a1.y_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import com.landevo.app.recipe.model.RecipeReviewFormUiState

/**
 * Updates a text field after it has been positioned (kind 0) or sets the
 * accessibility semantics of the review form title (kind 1).
 */
class SemanticsUpdater private constructor(
    private val kind: Int,
    private val first: Any?,
    private val selecting: Boolean,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : (Any?) -> Any? {
    /**
     * Kind 0 stores dragging as selecting, windowInfo as second, manager as third, value as fourth
     * and offsetMapping as fifth.
     */
    constructor(
        update: TextFieldState,
        dragging: Boolean,
        windowInfo: WindowInfo,
        manager: TextFieldSelectionManager,
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
    ) : this(0, update, dragging, windowInfo, manager, value, offsetMapping)

    /**
     * Kind 1 stores titleSelected as selecting and dispatch as fifth.
     */
    constructor(
        titleText: String,
        contentDescription: String,
        a11y: String,
        titleSelected: Boolean,
        semanticsTextSelectable: String,
        dispatch: MutableState<RecipeReviewFormUiState>,
    ) : this(1, titleText, titleSelected, contentDescription, a11y, semanticsTextSelectable, dispatch)

    /**
     * Always returns Unit, whatever the kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val coords = p1 as LayoutCoordinates
                val handler = first as TextFieldState
                handler.layoutCoords = coords
                // Stored before the work below, which reads cachedCoords back from the layout
                // cache.
                handler.textLayoutCache()?.cachedCoords = coords
                // All selection and input work runs only when the dragging flag was set.
                if (selecting) {
                    val manager = third as TextFieldSelectionManager
                    val value = fourth as TextFieldValue
                    if (handler.handleMode == HandleMode.Selection) {
                        // The toolbar is shown only while showing is set and the window has focus;
                        // otherwise it is hidden.
                        if (handler.showing.value && (second as WindowInfo).isWindowFocused) {
                            manager.showSelectionToolbar()
                        } else {
                            manager.hideSelectionToolbar()
                        }
                        // true asks for the start handle, false for the end handle.
                        handler.startHandleState.value = manager.isSelectionHandleInVisibleBound(true)
                        handler.endHandleState.value = manager.isSelectionHandleInVisibleBound(false)
                        handler.selectionState.value = value.selection.collapsed
                    } else if (handler.handleMode == HandleMode.Cursor) {
                        // In cursor mode only the start handle's visibility is used.
                        handler.selectionState.value = manager.isSelectionHandleInVisibleBound(true)
                    }
                    val offsetMapping = fifth as OffsetMapping
                    SelectionHandler.updateSelection(handler, value, offsetMapping)
                    val layout = handler.textLayoutCache()
                    if (layout != null) {
                        val session = handler.inputSession
                        // The layout reaches the input service only with a session, focus,
                        // attached inner coordinates and known decoration coordinates.
                        if (session != null && handler.isFocused()) {
                            val inner = layout.cachedCoords
                            if (inner != null && inner.isAttached) {
                                val decoration = layout.decorationCoords
                                if (decoration != null) {
                                    // Attachment is checked again because the lambda may run after
                                    // this call, when inner can be detached.
                                    val toRoot = { matrix: Matrix ->
                                        if (inner.isAttached) {
                                            inner.findRootCoordinates().transformFrom(inner, matrix)
                                        }
                                    }
                                    val innerBounds = io.sentry.config.a_2.M(inner)
                                    // false leaves the decoration bounds unclipped, in inner's
                                    // local space.
                                    val decorationBounds = inner.localBoundingBoxOf(decoration, false)
                                    // Only an input session that is still the active one receives the layout.
                                    if (session.textInputService._currentInputSession.get() == session) {
                                        session.platformTextInputService.updateTextLayoutResult(
                                            value,
                                            offsetMapping,
                                            layout.textLayoutResult,
                                            toRoot,
                                            innerBounds,
                                            decorationBounds,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val scope = p1 as SemanticsPropertyReceiver
                val state = (fifth as MutableState<RecipeReviewFormUiState>).value
                val title = first as String
                // An empty form title adds second to the label, e.g. title "A" and second "B" give
                // "A, B".
                val prefix = if (state.title.length == 0) {
                    "$title, ${second as String}"
                } else {
                    title
                }
                y_2.e(scope, prefix)
                y_2.j(scope, third as String)
                // The extra property is set only when titleSelected is true.
                if (selecting) {
                    scope[w_2.L] = fourth as String
                }
            }
        }
        return Unit
    }
}
