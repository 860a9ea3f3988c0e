package app.ui.frame

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates an asynchronous handler for the main looper through reflection.
 */
object MainThreadHandler {

    const val NO_FLAGS: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any reflection failure is caught, so the holder is null rather than this object failing to
     * initialize.
     */
    private val handlerHolder: MainHandlerHolder? = runCatching {
        MainHandlerHolder(createAsyncHandler(Looper.getMainLooper()))
    }.getOrNull()

    fun createAsyncHandler(looper: Looper): Handler {
        val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // createAsync is static, so invoke is given a null receiver.
        return createAsync.invoke(null, looper) as Handler
    }
}

/** The main looper's asynchronous handler, kept once made. */
private class MainHandlerHolder(val handler: Handler)
