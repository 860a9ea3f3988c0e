// Stand-in for Jetpack Compose UI (a plain renderer): Modifier under the name this package gives it.
package modifier

interface Modifier : t0.r_2
