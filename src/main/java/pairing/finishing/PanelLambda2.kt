package pairing.finishing

import platform.CursorHandle

/**
 * The name step's submit action (app.pairing2.PanelLambda's default case, role 0): while nothing is in progress
 * (busy false) and the trimmed name is not empty, it hides the keyboard and hands the trimmed name to onSubmit.
 */
class PanelLambda2(
    @JvmField val name: String,
    @JvmField val busy: Boolean,
    @JvmField val keyboard: CursorHandle?,
    @JvmField val onSubmit: wd.Function1<Any?, Any?>,
    @JvmField val role: Int,
) : wd.Action<Any?> {
    override fun invoke(): Any? {
        val trimmed = name.trim()
        if (trimmed.isNotEmpty() && !busy) {
            keyboard?.hide()
            onSubmit.invoke(trimmed)
        }
        return Unit
    }
}
