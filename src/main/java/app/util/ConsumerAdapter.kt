package app.util

import io.reactivex.functions.Consumer

/**
 * An Rx consumer that hands each value to a Kotlin function (kind 5: a grill update to the make-now
 * progress step, 6: an error to its handler, 17 and 18: a saved-recipe result to its callback; 2-4
 * and 17 also: the recipe notes' load, delete and error callbacks).
 */
class ConsumerAdapter(
    private val kind: Int,
    private val target: Any,
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
