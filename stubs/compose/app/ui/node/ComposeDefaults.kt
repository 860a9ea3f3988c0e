// Stand-in for Jetpack Compose UI (a plain renderer): an empty companion holder under the name this package gives it.
package app.ui.node

object ComposeDefaults {
    @JvmField val COMPANION = this
    @JvmField val Companion = this
    @JvmField val instance = this
}
