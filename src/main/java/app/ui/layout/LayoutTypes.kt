package app.ui.layout

/** The modifier a compiled-form screen is laid out with, as the ui2 hub's pairing role passes it. */
typealias LayoutSpec = androidx.compose.ui.Modifier

/** The modifier a controller section is laid out with, as the ui2 hub's controller role passes it. */
typealias LayoutHint = androidx.compose.ui.Modifier
