// Stand-in for Jetpack Compose material3's SwitchColors under the name the files use (ContentSpec): a switch's
// colours, handed on; the renderer's switch keeps its own.
package app.compose.lambda

open class ContentSpec
