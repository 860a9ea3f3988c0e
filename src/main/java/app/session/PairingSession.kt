package app.session

/**
 * Work of the pairing flow that runs only while a pairing screen is active: started when the
 * screen becomes active, stopped when it leaves or turns inactive.
 */
interface PairingSession {
    fun start()
    fun stop()
}
