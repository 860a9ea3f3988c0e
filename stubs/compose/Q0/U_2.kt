// Stand-in for Jetpack Compose UI (a plain renderer): MeasurePolicy under its made-up name U_2 (package Q0), what
// the box measure policy (androidx.compose.foundation.layout.n_2.d) gives.
package Q0

interface U_2
