package app.designsystem

import androidx.compose.ui.unit.dp

/** The design system's spacings: the small side padding of sheets and lists, and a section header's padding. */
object Spacing {
    val SpacingS = 16.dp
    val SectionHeaderPadding = 20.dp
}
