// Stand-in for Jetpack Compose UI semantics' SemanticsActions under the short name n_2 (package a1): the action
// keys a semantics block sets (b is OnClick; v, y, z, A and B further accessibility actions), and
// AccessibilityAction under its short name a_2 (a label and the action, a function returning Boolean).
package a1

object n_2 {
    @JvmField val b: Any = "OnClick"
    @JvmField val v: Any = "CustomAction"
    @JvmField val y: Any = "PageUp"
    @JvmField val z: Any = "PageLeft"
    @JvmField val A: Any = "PageDown"
    @JvmField val B: Any = "PageRight"
}

class a_2(@JvmField val a: String?, @JvmField val b: Function<*>?)
