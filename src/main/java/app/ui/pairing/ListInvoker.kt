/*
 * Zero-argument function that uses kind to choose what it computes from arguments: the list's
 * size, its element 2, an immutable copy, or a static helper given the whole list.
 */
package app.ui.pairing

import com.braze.managers.h0_2
import com.braze.storage.SdkMetadataDataStoreProvider
import okhttp3.internal.toImmutableList

class ListInvoker(val kind: Int, val arguments: List<Any?>) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Throws when the list has fewer than three elements or element 2 is not an Int.
        0 -> (arguments[2] as Int)
        1 -> Qa.g_2(arguments)
        2 -> h0_2.a(arguments)
        3 -> arguments.size
        4 -> com.braze.models.outgoing.e_2.a(arguments)
        5 -> SdkMetadataDataStoreProvider.Companion.e(arguments)
        // 6 and 7: OkHttp Handshake's peer-certificate lambdas, the immutable copy of the list
        6 -> arguments.toImmutableList()
        7 -> arguments.toImmutableList()
        8 -> arguments.size
        9 -> com.braze.triggers.managers.f_2.b(arguments)
        else -> com.braze.triggers.managers.f_2.c(arguments)
    }
}
