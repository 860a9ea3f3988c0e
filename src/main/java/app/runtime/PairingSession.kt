package app.runtime

/**
 * A session whose result is obtained by suspending until it is available; AssignRefContinuation
 * stores what [acquire] returns.
 */
interface PairingSession {
    suspend fun acquire(): Any?
}
