package app.compose.lambda

/** The choices a pairing page offers: their labels, the one chosen (-1 for none) and what a tap on one does. */
data class PairingOptions(val labels: List<String>, val selectedIndex: Int, val onSelect: (Int) -> Unit)
