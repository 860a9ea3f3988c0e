// Stand-in for Media3's MediaCodecAudioRenderer under the name the files use (K2.AudioRenderer): the audio
// renderer, with the dispatcher of its events to a listener on a handler.
package K2

import android.os.Handler

open class AudioRenderer(handler: Handler?, listener: AudioEventListener?) {
    val eventDispatcher = EventDispatcher(handler, listener)

    /** Holds the handler (value) and the listener audio events are posted to. */
    class EventDispatcher(@JvmField val value: Handler?, @JvmField val listener: AudioEventListener?)
}

/** Listener of audio renderer events. */
interface AudioEventListener {
    fun onAudioSinkError(audioSinkError: Exception)
}

/** Posted to the dispatcher's handler: kind 8 reports an audio sink error to its listener. */
class DispatchTask(val dispatcher: AudioRenderer.EventDispatcher, val error: Exception, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 8) dispatcher.listener?.onAudioSinkError(error)
    }
}
