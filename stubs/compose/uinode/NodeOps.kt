// Stand-in for Jetpack Compose UI (a plain renderer): ComposeUiNode's constructor and setters under the name this package gives them.
package uinode

object NodeOps {
    /**
     * Every field below aliases one of six values of S0.g_2: b for the constructor names, and d,
     * e, f, g or h for the setter names. Many names therefore share one object, such as SET_HASH,
     * setKeyHash and hash all being g. Compose's ComposeUiNode companion instead names each
     * constructor or setter once.
     */
    @JvmField val CONSTRUCTOR: S0.NodeCtor = S0.g_2.b
    @JvmField val Constructor: S0.NodeCtor = S0.g_2.b
    @JvmField val FACTORY: S0.NodeCtor = S0.g_2.b
    @JvmField val INIT_NODE: S0.NodeSetter = S0.g_2.h
    @JvmField val SET_HASH: S0.NodeSetter = S0.g_2.g
    @JvmField val SET_KEY_HASH: S0.NodeSetter = S0.g_2.g
    @JvmField val SET_LOCALS: S0.NodeSetter = S0.g_2.e
    @JvmField val SET_LOCAL_MAP: S0.NodeSetter = S0.g_2.e
    @JvmField val SET_MEASURE_POLICY: S0.NodeSetter = S0.g_2.f
    @JvmField val SET_MODIFIER: S0.NodeSetter = S0.g_2.d
    @JvmField val SetCompoundKeyHash: S0.NodeSetter = S0.g_2.g
    @JvmField val SetLocalMap: S0.NodeSetter = S0.g_2.e
    @JvmField val SetMeasurePolicy: S0.NodeSetter = S0.g_2.f
    @JvmField val SetModifier: S0.NodeSetter = S0.g_2.d
    @JvmField val SetUpdate: S0.NodeSetter = S0.g_2.h
    @JvmField val UPDATE: S0.NodeSetter = S0.g_2.h
    @JvmField val UPDATE_HASH: S0.NodeSetter = S0.g_2.g
    @JvmField val applyCheck: S0.NodeSetter = S0.g_2.h
    @JvmField val applyCompositeKeyHash: S0.NodeSetter = S0.g_2.g
    @JvmField val applyKeyHash: S0.NodeSetter = S0.g_2.g
    @JvmField val applyNode: S0.NodeSetter = S0.g_2.h
    @JvmField val applyOnAttach: S0.NodeSetter = S0.g_2.h
    @JvmField val applyUpdates: S0.NodeSetter = S0.g_2.h
    @JvmField val attach: S0.NodeSetter = S0.g_2.h
    @JvmField val attachCallback: S0.NodeSetter = S0.g_2.h
    @JvmField val b: S0.NodeCtor = S0.g_2.b
    @JvmField val checkNode: S0.NodeSetter = S0.g_2.h
    @JvmField val constructor: S0.NodeCtor = S0.g_2.b
    @JvmField val create: S0.NodeCtor = S0.g_2.b
    @JvmField val currentValue: S0.NodeSetter = S0.g_2.h
    @JvmField val d: S0.NodeSetter = S0.g_2.d
    @JvmField val e: S0.NodeSetter = S0.g_2.e
    @JvmField val f: S0.NodeSetter = S0.g_2.f
    @JvmField val factory: S0.NodeCtor = S0.g_2.b
    @JvmField val g: S0.NodeSetter = S0.g_2.g
    @JvmField val h: S0.NodeSetter = S0.g_2.h
    @JvmField val hash: S0.NodeSetter = S0.g_2.g
    @JvmField val hashUpdate: S0.NodeSetter = S0.g_2.g
    @JvmField val initialize: S0.NodeSetter = S0.g_2.h
    @JvmField val initializeNode: S0.NodeSetter = S0.g_2.h
    @JvmField val initializer: S0.NodeSetter = S0.g_2.h
    @JvmField val invalidate: S0.NodeSetter = S0.g_2.h
    @JvmField val locals: S0.NodeSetter = S0.g_2.e
    @JvmField val measurePolicy: S0.NodeSetter = S0.g_2.f
    @JvmField val modifier: S0.NodeSetter = S0.g_2.d
    @JvmField val nodeCallback: S0.NodeSetter = S0.g_2.h
    @JvmField val nodeCheck: S0.NodeSetter = S0.g_2.h
    @JvmField val nodeFactory: S0.NodeCtor = S0.g_2.b
    @JvmField val nodeUpdate: S0.NodeSetter = S0.g_2.h
    @JvmField val onAttach: S0.NodeSetter = S0.g_2.h
    @JvmField val reconcileNode: S0.NodeSetter = S0.g_2.h
    @JvmField val reset: S0.NodeSetter = S0.g_2.h
    @JvmField val reuseCheck: S0.NodeSetter = S0.g_2.h
    @JvmField val setCompositeKeyHash: S0.NodeSetter = S0.g_2.g
    @JvmField val setCompositionLocalMap: S0.NodeSetter = S0.g_2.e
    @JvmField val setCompositionLocals: S0.NodeSetter = S0.g_2.e
    @JvmField val setHash: S0.NodeSetter = S0.g_2.g
    @JvmField val setKeyHash: S0.NodeSetter = S0.g_2.g
    @JvmField val setLocalMap: S0.NodeSetter = S0.g_2.e
    @JvmField val setLocals: S0.NodeSetter = S0.g_2.e
    @JvmField val setMeasure: S0.NodeSetter = S0.g_2.f
    @JvmField val setMeasurePolicy: S0.NodeSetter = S0.g_2.f
    @JvmField val setModifier: S0.NodeSetter = S0.g_2.d
    @JvmField val update: S0.NodeSetter = S0.g_2.h

    /** currentValueOf(local) of a modifier node: outside the composition, the local's default. */
    fun currentValue(node: Any?, local: androidx.compose.runtime.CompositionLocal<*>): Any? = local.default.value

    /** invalidateDraw of a modifier node: nothing is drawn, so there is nothing to redo. */
    fun invalidate(node: Any?) {}
}
