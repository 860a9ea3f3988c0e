// Stand-in for Compose foundation (a plain renderer): a lazy container in compiled form (modifier, state, content,
// composer, changed); it shows its content.
package lists

object ListComposables {
    @JvmStatic fun lazyContainer(modifier: Any?, state: lazylist.LazyState, content: (Any?, Any?) -> Any?, composer: Any?, changed: Int) {
        content(composer, 0)
    }
}
