package app.pairing3

/**
 * The steps of the manual serial entry, in order: the intro, the first and second four-character
 * codes, the third value, and the summary. Screens and checks go by ordinal.
 */
enum class ManualEntryStep {
    INTRO,
    FIRST_CODE,
    SECOND_CODE,
    THIRD_VALUE,
    SUMMARY,
}
