// Stand-in for Firebase Cloud Messaging's RemoteMessage.Notification under the short name d_2: the
// notification part read from the message's notification keys; a is the sound name.
package Kb

import W1.E_2

class d_2(params: E_2) {
    /** The sound name ("sound2", else "sound"). */
    @JvmField val a: String? = params.getString("sound2") ?: params.getString("sound")
    @JvmField val title: String? = params.getString("title")
    @JvmField val body: String? = params.getString("body")
}
