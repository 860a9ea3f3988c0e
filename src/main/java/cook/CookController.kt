package cook

import timer.TimerUiState

/** Starts a cook timer: the timer's state and its length in seconds. */
fun interface CookController {
    fun startTimer(state: TimerUiState, totalSeconds: Int)
}
