package app.compose.lambda

/** The text of a pairing page: its title and the description under it. */
data class PairingData(val title: String, val description: String)
