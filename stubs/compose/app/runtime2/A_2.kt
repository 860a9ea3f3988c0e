// Stand-in for Kotlin's Unit under its made-up name A_2: `A_2.a` is the one value.
package app.runtime2

class A_2 private constructor() {
    override fun toString() = "kotlin.Unit"
    companion object {
        @JvmField val a = A_2()
    }
}
