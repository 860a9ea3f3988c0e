package app.design

import app.markdown.AppDimens

/** The design system's sizes in dp, as the plain floats the compiled screens pass on. */
object Dimens {
    /** The padding of screen content at its sides. */
    @JvmField val screenPadding: Float = AppDimens.horizontalPadding.value
}
