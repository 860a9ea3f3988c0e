// Stand-in for Jetpack Compose UI text's FontWeight constants under the made-up holder o1.l: c is SemiBold (600),
// the weight of the app's button labels.
package o1

object l {
    @JvmField val c: h1.s_2 = h1.s_2.i
}
