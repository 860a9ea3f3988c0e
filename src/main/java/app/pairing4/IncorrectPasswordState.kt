package app.pairing4

/** The grill could not join the home network with the password given: the password field shows its error. */
object IncorrectPasswordState : ConnectionStatus()
