// Stand-in for Jetpack Compose UI (a plain renderer): Modifier under the name Alignment2 that this package gives it.
package uicore

interface Alignment2 : t0.r_2
