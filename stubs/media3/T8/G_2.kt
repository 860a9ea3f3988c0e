// Stand-in for Guava's ImmutableList.Builder under its made-up name G_2: j starts a builder, b adds one element and
// g builds the list of the elements added, in order.
package T8

open class G_2<E> {
    private val items = ArrayList<E>()

    fun b(element: E): G_2<E> {
        items.add(element)
        return this
    }

    fun g(): X<E> = X(ArrayList(items))

    companion object {
        @JvmStatic
        fun <E> j(): G_2<E> = G_2()
    }
}
