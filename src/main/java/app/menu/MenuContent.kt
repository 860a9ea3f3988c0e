package app.menu

/**
 * The single-item drop-down menu's item content (the delete label of the photo picker menu, MenuLambdas.secondLabel).
 */
object MenuContent {
    @JvmField val itemContent = MenuLambdas.secondLabel
}
