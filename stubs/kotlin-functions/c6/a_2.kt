// Stand-in for c6.a_2, a shrunk multi-lambda class (one Function0 class, the kind picks the body).
// Its callers use kind 21, the empty action: a toast's default action and the "keys stored" step of
// link routing, where nothing more is done.
package c6

class a_2(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
