/*
 * Creates a shared cache through FragmentTypes.create and converts a list of header entries into
 * OkHttp Headers.
 */
package app.network.util

import app.network.model.HeaderEntry
import app.ui.guide.ValueFactory
import app.util.FragmentTypes
import okhttp3.Headers

val cache = FragmentTypes.create(
    ValueFactory(16)
)

/**
 * Entries are added in list order, and repeated names are kept as separate values.
 */
fun List<HeaderEntry>.toHeaders(): Headers {
    val builder = Headers.Builder()
    forEach {
        builder.add(it.name, it.value)
    }
    return builder.build()
}
