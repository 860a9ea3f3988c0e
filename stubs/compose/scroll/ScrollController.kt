// Stand-in for Compose foundation's scroll Orientation under its made-up name ScrollController (the same thing).
package scroll

typealias ScrollController = androidx.compose.foundation.gestures.Orientation
