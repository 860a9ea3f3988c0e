// Stand-in for a Jetpack Compose UI composition-local key under its made-up name i0_2 (package Q0): a is the key
// whose current value a modifier node reads (S0.l.h).
package Q0

object i0_2 {
    @JvmField val a: Any = Any()
}
