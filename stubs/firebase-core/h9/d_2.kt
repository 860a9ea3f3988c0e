// Stand-in for Firebase components' ComponentFactory under the short name d_2 (h9): c creates a component's
// instance from the container.
package h9

interface d_2 {
    fun c(container: C5.d_2): Any
}
