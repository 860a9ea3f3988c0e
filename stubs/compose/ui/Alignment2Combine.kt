// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.then under the name combine, on the modifier type
// this package calls Alignment2.
package ui

fun Alignment2.combine(other: t0.r_2): Alignment2 = t0.asAny(this).then(other)
