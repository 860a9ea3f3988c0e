package timer

/** A cook timer: its label and seconds left. */
data class TimerUiState(
    val label: String = "",
    val secondsLeft: Int = 0,
)
