// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): the list content under its made-up
// name i (q adds items, p adds one item) and the item scope under its made-up name c_2.
package D

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The item scope (made-up c_2). */
open class c_2 : LazyItemScope, app.lazylist.LazyItemScope {
    companion object { @JvmField val a = c_2() }
}

/** The content of a lazy list: its items in order, each a (key, composable) pair. */
open class i : LazyListScope, lazylist.ListScope {
    @JvmField val entries = ArrayList<Pair<Any?, @Composable () -> Unit>>()

    constructor()

    /** The content of a lazy list built from its content lambda (LazyListIntervalContent), run on it at once. */
    constructor(build: Function1<Any, Unit>) {
        build.invoke(this)
    }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        entries.add(key to { c_2.a.content() })
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?,
                       itemContent: @Composable LazyItemScope.(index: Int) -> Unit) {
        for (n in 0 until count) entries.add(key?.invoke(n) to { c_2.a.itemContent(n) })
    }

    /** items(count, key, contentType, itemContent): itemContent takes (scope, index, composer, changed) */
    fun q(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        // A composable lambda (n0.d_2) is every FunctionN at once, which Kotlin's cast to a function type takes for
        // its first arity (2); it is taken as the Function4 that it is.
        @Suppress("UNCHECKED_CAST")
        val f: Function4<Any?, Any?, Any?, Any?, Any?> = itemContent as? n0.d_2 ?: itemContent as Function4<Any?, Any?, Any?, Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val k = key as? Function1<Any?, Any?>
        for (n in 0 until count) {
            val index = n
            entries.add(k?.invoke(index) to @Composable { f.invoke(c_2.a, index, currentComposer, 0) })
        }
    }

    /** q under the name items, its arguments in compiled form. */
    override fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any?) = q(count, key, contentType, itemContent)

    companion object {
        /** item(scope, content): content takes (scope, composer, changed) */
        @JvmStatic fun p(scope: Any?, content: Any?) {
            @Suppress("UNCHECKED_CAST")
            val f = content as Function3<Any?, Any?, Any?, Any?>
            (scope as i).entries.add(null to @Composable { f.invoke(c_2.a, currentComposer, 0) })
        }

        /** p under the name item. */
        @JvmStatic fun item(scope: Any?, content: Any?) = p(scope, content)
    }
}
