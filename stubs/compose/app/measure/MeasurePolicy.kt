// Stand-in for Jetpack Compose UI's MeasurePolicy under the name package app.measure gives it (a plain renderer: kept
// on the node, never measured).
package app.measure

interface MeasurePolicy
