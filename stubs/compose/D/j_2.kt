// Stand-in for Jetpack Compose foundation's pager item lambda under its made-up name j_2 (kind 2 is the only one
// made): the content of the page at index from the item provider's interval content, in compiled form
// (composer, changed).
package D

class j_2(@JvmField val a: app.ui.pairing.LazyItemProvider, @JvmField val b: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        a.itemProvider.item(b, composer, 0)
        return Unit
    }
}
