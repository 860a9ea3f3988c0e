// Stand-in for Jetpack Compose UI (a plain renderer): a drawing modifier node whose drawing is invalidated
// when what it tracks changes (nothing is drawn here).
package modifiers

open class TrackedNode
