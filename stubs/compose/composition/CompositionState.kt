// Stand-in for a Jetpack Compose runtime value under the made-up name CompositionState: a value made for one
// composition group, keyed by that group's key.
package composition

class CompositionState(@JvmField val key: Any?)
