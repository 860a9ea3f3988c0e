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
    private var refCount = 0
    /** Hash of the helpers (barriers, chains) made in this scope; none are made here. */
    var helpersHashCode: Int = 0

    /** Clears the refs and constraints of the previous composition. */
    fun reset() { containerObject.entries.clear(); refCount = 0 }

    /** Fresh references for the elements of this composition (destructured). */
    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences { ConstrainedLayoutReference("ref" + refCount++) }

    /** Records the element's constraints under its id; layout is the renderer's. */
    fun androidx.compose.ui.Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): androidx.compose.ui.Modifier {
        containerObject.entries[ref.id.toString()] = ConstrainScope(ref.id).apply(constrainBlock)
        return this
    }
}

class ConstrainedLayoutReferences(private val next: () -> ConstrainedLayoutReference) {
    operator fun component1() = next(); operator fun component2() = next(); operator fun component3() = next()
    operator fun component4() = next(); operator fun component5() = next(); operator fun component6() = next()
}

/** Where a ConstraintLayout's constraints come from. */
enum class CompositionSource { Unknown, Content }

class RawConstraintSet(val clObject: ConstraintsObject)
