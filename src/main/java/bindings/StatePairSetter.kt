package bindings

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.Z

/** An AndroidView's factory: a TextView for the context, kept in [viewState]; [readyState] becomes true. */
@Suppress("UNCHECKED_CAST")
class StatePairSetter(private val viewState: Z<*>, private val readyState: Z<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? {
        val view = TextView(context as Context)
        (viewState as Z<Any?>).setValue(view)
        (readyState as Z<Any?>).setValue(true)
        return view
    }
}
