package app.markdown

/**
 * The state a ScreenViewModel holds. Every screen's state can say whether it is loading or failed
 * and copy itself with or without the padding kept free for the active-cook grill bar.
 */
interface UiState {
    val isLoading: Boolean
    val isError: Boolean
    val shouldShowGrillPadding: Boolean

    fun copyWithGrillPadding(shouldShowGrillPadding: Boolean): UiState
}
