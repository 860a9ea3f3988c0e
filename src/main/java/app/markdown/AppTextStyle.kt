package app.markdown

/**
 * The app's text styles: headings H1 (largest) to H6, and body, value and title texts.
 */
enum class AppTextStyle {
    H1,
    H2,
    H3,
    H4,
    H5,
    H6,
    bodyText,
    valueText,
    titleText,
}
