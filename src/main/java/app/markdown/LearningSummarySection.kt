package app.markdown

/** The learn summary grid's sizes. */
object LearningSummarySection {
    /** Height (dp) of a grid item; the learn landing ends with this space while the grill player shows over the tabs. */
    const val GRID_ITEM_HEIGHT = 88f
}
