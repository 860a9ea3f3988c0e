// Stand-in for Jetpack Compose runtime saveable (a plain renderer): saved values are remembered values.
@file:JvmName("RememberSaveableKt")
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

interface SaverScope { fun canBeSaved(value: Any): Boolean = true }
interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
    fun restore(value: Saveable): Original?
}
fun <Original, Saveable : Any> Saver(save: SaverScope.(value: Original) -> Saveable?, restore: (value: Saveable) -> Original?): Saver<Original, Saveable> =
    object : Saver<Original, Saveable> {
        override fun SaverScope.save(value: Original) = save(this, value)
        override fun restore(value: Saveable) = restore.invoke(value)
    }
fun <Original, Saveable> listSaver(save: SaverScope.(value: Original) -> List<Saveable>, restore: (list: List<Saveable>) -> Original?): Saver<Original, Any> =
    @Suppress("UNCHECKED_CAST") Saver<Original, Any>({ save(this, it) as Any }, { restore(it as List<Saveable>) })
fun <T> mapSaver(save: SaverScope.(value: T) -> Map<String, Any?>, restore: (Map<String, Any?>) -> T?): Saver<T, Any> =
    @Suppress("UNCHECKED_CAST") Saver<T, Any>({ save(this, it) as Any }, { restore(it as Map<String, Any?>) })

/**
 * Inputs, saver and key are ignored: unlike Compose, changed inputs don't rerun init, and nothing
 * outlives remember.
 */
@Composable fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any>? = null, key: String? = null, init: () -> T): T =
    remember { init() }
/**
 * Here too, the state saver is never called.
 */
@Composable fun <T> rememberSaveable(vararg inputs: Any?, stateSaver: Saver<T, out Any>, key: String? = null, init: () -> androidx.compose.runtime.MutableState<T>): androidx.compose.runtime.MutableState<T> =
    remember { init() }
