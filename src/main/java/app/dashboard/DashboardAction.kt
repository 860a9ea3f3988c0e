package app.dashboard

/**
 * A click action chosen by role; role 27 runs the captured callback (the status text's click, StatusComposable's
 * mode 2).
 */
class DashboardAction(private val role: Int, private val captured: Any?) : functions.Function0 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (captured as () -> Any?).invoke()
        return Unit
    }
}
