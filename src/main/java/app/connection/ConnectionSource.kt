package app.connection

/**
 * Something that opens a connection when asked; SuspendingConnectionTask runs [connect] in a
 * coroutine and passes no argument.
 */
interface ConnectionSource {
    suspend fun connect(argument: Any?)
}
