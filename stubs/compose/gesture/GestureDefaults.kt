// Stand-in for Compose text selection's "no layout" value under its made-up name GestureDefaults.NONE.
package gesture

object GestureDefaults {
    @JvmField val NONE: Any = Any()
}
