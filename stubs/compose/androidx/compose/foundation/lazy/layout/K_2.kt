// Stand-in for Jetpack Compose foundation (a plain renderer): a lazy layout item's animation under its made-up
// name K_2; j is the node that draws the animated item, invalidated when the animation moves.
package androidx.compose.foundation.lazy.layout

class K_2 {
    @JvmField var j: Any? = null
}
