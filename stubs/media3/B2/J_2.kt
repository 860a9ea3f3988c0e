// Stand-in for Media3's PlaybackException under its made-up name J_2 (the same thing as the real-named stand-in).
package B2

import androidx.media3.common.PlaybackException

open class J_2(message: String?, cause: Throwable?, errorCode: Int) : PlaybackException(message, cause, errorCode)
