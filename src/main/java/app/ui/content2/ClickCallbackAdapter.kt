/*
 * Wraps an ActionHolder as a one-argument callback that returns Unit. Kind 0 casts the argument to
 * Int, calls perform, then passes it to onResult if onResult is set. Other kinds cast it to
 * String, call click and require a non-null onResult.
 */
package app.ui.content2

import app.actions.ActionHolder

class ClickCallbackAdapter(
    private val callbacks: ActionHolder,
    private val onResult: ((Any) -> Unit)?,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val index = p1 as Int
                callbacks.perform()
                if (onResult != null) {
                    onResult.invoke(index)
                }
                return Unit
            }
            else -> {
                val cat = p1 as String
                callbacks.click()
                onResult!!.invoke(cat)
                return Unit
            }
        }
    }
}
