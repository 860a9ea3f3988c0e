// Stand-in for Jetpack Compose UI (a plain renderer): an empty companion holder under the name this package gives it.
package uinode

object ComposeDefaults {
    @JvmField val Companion = this
}
