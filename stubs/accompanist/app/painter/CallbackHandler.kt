// Stand-in for Accompanist DrawablePainter's main-thread handler (MAIN_HANDLER) under the made-up name
// callbackHandler: a drawable's scheduled frames run on the main looper.
package app.painter

import android.os.Handler
import android.os.Looper

val callbackHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
