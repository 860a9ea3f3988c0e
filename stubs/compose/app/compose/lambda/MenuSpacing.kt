// Stand-in for Material 3's menu spacing constants under the name MenuSpacing (part of the Compose stand-in): a menu
// item's padding beside its icons and the menu's vertical padding, in dp.
package app.compose.lambda

object MenuSpacing {
    @JvmField val iconPadding: Float = 12f
    @JvmField val verticalPadding: Float = 8f
}
