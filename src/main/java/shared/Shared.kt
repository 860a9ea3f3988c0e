package shared

import io.reactivex.functions.Consumer

/** A Kotlin callback as an RxJava Consumer (kind 24: a request done, 25: a request failed). */
class CallbackAdapter(private val kind: Int, private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) = callback(value)
}

/** What a prompt shows. */
data class PromptState(
    val title: String = "",
    val message: String = "",
    val confirmText: String = "OK",
    val dismissText: String = "Cancel",
)
