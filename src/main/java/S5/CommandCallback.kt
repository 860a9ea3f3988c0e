package S5

import timber.log.Timber

/**
 * A grill command's success callback chosen by role; role 10 logs that the timer command (of [value] seconds) was
 * sent.
 */
class CommandCallback(private val value: Long, private val role: Int) : () -> Unit {
    override fun invoke() {
        Timber.d("Timer command sent: %d seconds", value)
    }
}
