// Stand-in for Firebase components' ComponentContainer under the short name d_2 (C5): h gives the component
// registered for a qualified type, or null.
package C5

interface d_2 {
    fun h(qualified: h9.p_2<*>): Any?
}
