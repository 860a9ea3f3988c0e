// Stand-in for Lottie's Logger under the name the files use (r5.LottieLog): messages go to android.util.Log.
package r5

import android.util.Log

object LottieLog {
    @JvmStatic
    fun debug(message: String = "") {
        if (message.isNotEmpty()) Log.d("LOTTIE", message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w("LOTTIE", message)
    }
}
