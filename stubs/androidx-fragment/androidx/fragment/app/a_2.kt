// Stand-in for AndroidX Fragment's BackStackRecord under its short name a_2: the animations (b enter, c exit,
// d pop enter, e pop exit), h the add operation, c(name) addToBackStack and f() commit, over a transaction
// the served FragmentManager begins.
package androidx.fragment.app

class a_2(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0

    /** Adds (opcmd 1) or replaces (opcmd 2) [fragment] in [containerViewId], with the animations set so far. */
    fun h(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) {
        transaction.setCustomAnimations(b, c, d, e)
        if (opcmd == 2) transaction.replace(containerViewId, fragment, tag) else transaction.add(containerViewId, fragment, tag)
    }

    fun c(name: String?) {
        transaction.addToBackStack(name)
    }

    fun f(): Int = transaction.commit()
}
