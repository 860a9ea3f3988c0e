package theme

import app.markdown.AppDimens

/** The theme's sizes in dp as the plain floats the compiled screens pass on. */
object Dimensions {
    /** The padding at the screen's sides. */
    @JvmField val horizontalPadding: Float = AppDimens.horizontalPadding.value
}
