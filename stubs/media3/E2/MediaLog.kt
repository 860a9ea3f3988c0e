// Stand-in for Media3's util Log under the name the files use (E2.MediaLog): logs through android.util.Log.
package E2

import android.util.Log

object MediaLog {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
