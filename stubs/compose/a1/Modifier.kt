// Stand-in for Jetpack Compose UI (a plain renderer): Modifier under the name this package gives it.
package a1

interface Modifier : t0.r_2
