// Stand-in for ConstraintLayout for Compose's ConstraintLayoutScope and RawConstraintSet (served by Google's
// repository only; part of the Compose stand-in): the scope keeps the constraints written in it in containerObject
// (the library's CLObject, here a plain map of entries), and a RawConstraintSet holds a copy of them.
package androidx.constraintlayout.compose

/** The constraints written in a scope, by element id. */
class ConstraintsObject(val entries: MutableMap<String, Any?> = LinkedHashMap()) {
    fun clone(): ConstraintsObject = ConstraintsObject(LinkedHashMap(entries))
}

open class ConstraintLayoutScope {
    val containerObject: ConstraintsObject = ConstraintsObject()
}

class RawConstraintSet(val clObject: ConstraintsObject)
