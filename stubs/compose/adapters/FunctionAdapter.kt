// Stand-in for Jetpack Compose animation (a plain renderer): the slide-offset lambda of slideInVertically and
// slideOutVertically under the name adapters.FunctionAdapter: the offset function of the height gives the y offset.
package adapters

class FunctionAdapter(@JvmField val kind: Int, private val offset: Function1<Any?, Any?>) : (Any?) -> Any? {
    override fun invoke(height: Any?): Any? = offset(height)
}
