// Stand-in for Jetpack Compose UI (a plain renderer): ComposeUiNode's constructor (NodeConstructor), setters
// (NodeSetter) and the key-hash step (NodeCallback) under the names package node gives them in NodeOperations;
// S0.NodeCtor and S0.NodeSetter are these types.
package node

interface NodeConstructor

interface NodeSetter

interface NodeCallback

object NodeOperations {
    @JvmField val constructor: S0.NodeCtor = S0.g_2.b
    @JvmField val setMeasurePolicy: S0.NodeSetter = S0.g_2.f
    @JvmField val setCompositionLocals: S0.NodeSetter = S0.g_2.e
    @JvmField val setCompositeKeyHash: S0.NodeSetter = S0.g_2.g
    @JvmField val keyHashCallback: S0.NodeSetter = S0.g_2.h
    @JvmField val setModifier: S0.NodeSetter = S0.g_2.d
}
