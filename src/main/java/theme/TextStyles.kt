package theme

/** The app's text styles (AppTextStyle) under the name theme.TextStyles. */
typealias TextStyles = app.markdown.AppTextStyle
