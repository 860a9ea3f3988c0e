// Stand-in for Play services' Cloud Messaging IPC connection under the made-up name Connection: it would
// bind to Google Play services' messenger; there is none on this device, so each request fails at once and
// the connection takes no more (tryEnqueue false).
package app.messaging

class Connection(@JvmField val client: MessengerIpcClient) {
    private var closed = false

    @Synchronized
    fun tryEnqueue(message: Message): Boolean {
        if (closed) return false
        closed = true
        message.taskSource.task.setException(java.io.IOException("MISSING_GOOGLE_PLAY_SERVICES"))
        return true
    }
}
