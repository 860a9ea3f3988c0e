package app.input

/**
 * The sort orders a list can be put in, in the order their option rows are listed (the last row has
 * no divider under it): most recent, A to Z, Z to A, highest and lowest rated, most and least protein.
 */
enum class InputEvent {
    RECENT,
    A_TO_Z,
    Z_TO_A,
    HIGHEST_RATED,
    LOWEST_RATED,
    MOST_PROTEIN,
    LOWEST_PROTEIN;

    companion object
}
