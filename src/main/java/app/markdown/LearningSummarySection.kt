package app.markdown

/** The learn summary grid's sizes. */
object LearningSummarySection {
    /** Height (dp) of a grid item, which is the grill player's height over the tabs (the space a screen ends with while it shows). */
    const val GRID_ITEM_HEIGHT = 88f
}
