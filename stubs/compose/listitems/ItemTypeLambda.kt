// Stand-in for Jetpack Compose foundation's items(list) content-type lambda under the name package listitems gives
// it: with the default content type every item's type is null, whatever the list (target) holds.
package listitems

class ItemTypeLambda(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
