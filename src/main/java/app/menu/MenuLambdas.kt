package app.menu

import app.dalvetro.ui.DefaultContentLambda
import app.dalvetro.ui.QuaternaryContentLambda
import app.dalvetro.ui.SecondaryContentLambda
import app.dalvetro.ui.TertiaryContentLambda

/**
 * The photo picker menu's item contents (app.pairing2.SwitchedContent's menu variant, shown by
 * app.dalvetro.ui.PhotoPickerDialog): the first item's label and icon (upload) and the second item's (delete), the
 * composable lambdas GrillProfileComposables holds.
 */
object MenuLambdas {
    @JvmField val firstLabel = DefaultContentLambda
    @JvmField val firstIcon = SecondaryContentLambda
    @JvmField val secondLabel = TertiaryContentLambda
    @JvmField val secondIcon = QuaternaryContentLambda
}
