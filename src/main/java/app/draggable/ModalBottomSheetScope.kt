package app.draggable

import androidx.compose.foundation.layout.ColumnScope

/** The scope of a modal bottom sheet's content: a column, from the sheet's top down. */
interface ModalBottomSheetScope : ColumnScope
