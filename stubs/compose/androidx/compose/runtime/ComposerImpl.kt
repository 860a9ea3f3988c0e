// Stand-in for Jetpack Compose runtime (a plain renderer): the composer. It keeps groups and remembered values
// in a plain tree (matched by key on every pass), recomposes the whole composition after a state write, and
// builds a plain node tree. m_2/r_2 are the made-up names the decompiled files use for Composer/ComposerImpl.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The marker for "nothing remembered yet" (Composer.Empty). */
class e_2 private constructor() {
    override fun toString() = "Empty"
    companion object { @JvmField val INSTANCE = e_2() }
}

/** Made-up name of Composer's companion: `l.a` is Composer.Empty. */
object l {
    @JvmField val a: e_2 = e_2.INSTANCE
}

/** Made-up name of the Composer interface. */
interface m_2 : Composer

/** One group of the composition: its key, its remembered values, its child groups and its node. */
class Group(@JvmField val key: Int, @JvmField val dataKey: Any?) {
    @JvmField val slots = ArrayList<Any?>()
    @JvmField var children = ArrayList<Group>()
    @JvmField var node: Any? = null
    @JvmField var locals: j0_2? = null

    fun forget() {
        for (s in slots) forgetSlot(s)
        slots.clear()
        for (c in children) c.forget()
        children.clear()
    }

    companion object {
        fun forgetSlot(s: Any?) {
            if (s is RememberObserver) s.onForgotten()
        }
    }
}

/** The restart block of a group (made-up field d). */
class RecomposeScopeImpl(private val composition: CompositionImpl?) : ScopeUpdateScope, RecomposeScope {
    @JvmField var d: Any? = null
    override fun updateScope(block: (Composer, Int) -> Unit) { d = block }
    override fun invalidate() { composition?.invalidate() }
    /** Its composition, under the made-up name a. */
    val a: CompositionImpl? get() = composition
}

/** Made-up name of ComposerImpl; the one composer class. */
open class r_2(@JvmField val composition: CompositionImpl?) : m_2 {
    private class Frame(
        val group: Group,
        val inserting: Boolean,
        val isNode: Boolean,
        val savedHash: Long,
        val savedLocals: j0_2,
    ) {
        var slot = 0
        var pendingAppend = false
        val old: ArrayList<Group> = if (inserting) ArrayList() else ArrayList(group.children)
        val fresh = ArrayList<Group>()
    }

    private val frames = ArrayList<Frame>()
    private var locals: j0_2 = j0_2.EMPTY
    private val rememberedNow = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Unit>()
    @JvmField val root = Group(0, null)
    private var rootNode: Any? = null

    /** Made-up field: true while the current group is new. */
    @JvmField var S: Boolean = false

    /** Made-up field: the compound key hash of the current group. */
    @JvmField var T: Long = 0L

    // ---- composition pass ----

    fun composeRoot(node: Any?, rootLocals: j0_2, content: (Composer, Int) -> Unit) {
        rootNode = node
        frames.clear()
        locals = rootLocals
        T = 0L
        val insertingRoot = root.children.isEmpty() && root.slots.isEmpty()
        frames.add(Frame(root, insertingRoot, false, 0L, rootLocals))
        S = insertingRoot
        if (node is LayoutNode) node.children.clear()
        content(this, 1)
        val f = frames.removeAt(frames.size - 1)
        finishChildren(f)
        val r = ArrayList(rememberedNow)
        rememberedNow.clear()
        for (o in r) o.onRemembered()
        val e = ArrayList(sideEffects)
        sideEffects.clear()
        for (x in e) x()
    }

    fun disposeAll() {
        root.forget()
    }

    private fun finishChildren(f: Frame) {
        for (g in f.old) g.forget()
        f.group.children = f.fresh
    }

    private fun startGroup(key: Int, dataKey: Any?, isNode: Boolean) {
        val parent = frames[frames.size - 1]
        var found: Group? = null
        if (!parent.inserting) {
            val it = parent.old.iterator()
            while (it.hasNext()) {
                val g = it.next()
                if (g.key == key && g.dataKey == dataKey) { found = g; it.remove(); break }
            }
        }
        val inserting = found == null
        val group = found ?: Group(key, dataKey)
        parent.fresh.add(group)
        val savedHash = T
        T = java.lang.Long.rotateLeft(T, 3) xor key.toLong() xor (dataKey?.hashCode()?.toLong() ?: 0L)
        val saved = locals
        if (group.locals != null && !inserting) { /* locals are set again by the provider below */ }
        frames.add(Frame(group, inserting, isNode, savedHash, saved))
        S = inserting
    }

    private fun endGroup() {
        val f = frames.removeAt(frames.size - 1)
        finishChildren(f)
        T = f.savedHash
        locals = f.savedLocals
        S = if (frames.isEmpty()) false else frames[frames.size - 1].inserting
    }

    private fun current(): Frame = frames[frames.size - 1]

    /** The innermost node (the parent of what is composed now). */
    private fun parentNode(exclude: Frame?): Any? {
        for (i in frames.indices.reversed()) {
            val f = frames[i]
            if (f === exclude) continue
            if (f.isNode && f.group.node != null) return f.group.node
        }
        return rootNode
    }

    fun currentNode(): Any? = parentNode(null)

    /** The node of the current node group. */
    fun groupNode(): Any? = current().group.node

    private fun attachNode(f: Frame, node: Any?) {
        f.group.node = node
        if (node is LayoutNode) {
            node.children.clear()
            val parent = parentNode(f)
            if (parent is LayoutNode) parent.children.add(node)
        }
    }

    // ---- slots ----

    fun nextSlot(): Any? {
        val f = current()
        if (f.inserting || f.slot >= f.group.slots.size) {
            f.pendingAppend = true
            return l.a
        }
        f.pendingAppend = false
        return f.group.slots[f.slot++]
    }

    fun updateValue(value: Any?) {
        val f = current()
        if (f.inserting || f.pendingAppend || f.slot == 0) {
            if (f.slot < f.group.slots.size) {
                Group.forgetSlot(f.group.slots[f.slot]); f.group.slots[f.slot] = value
            } else f.group.slots.add(value)
            f.slot++
            f.pendingAppend = false
        } else {
            val old = f.group.slots[f.slot - 1]
            if (old !== value) Group.forgetSlot(old)
            f.group.slots[f.slot - 1] = value
        }
        if (value is RememberObserver) rememberedNow.add(value)
    }

    // ---- Composer ----

    override val inserting: Boolean get() = current().inserting
    /**
     * Always false here, unlike the real composer, which reports true when a group's inputs are
     * unchanged so the compiled code skips its body; here every composable body runs again on
     * every pass.
     */
    override val skipping: Boolean get() = false
    override val defaultsInvalid: Boolean get() = true
    override val compoundKeyHash: Int get() = T.hashCode()
    override val currentCompositeKeyHash: Long get() = T
    override val currentCompositionLocalMap: CompositionLocalMap get() = locals
    /**
     * Each read builds a new scope that is tied only to the composition, so invalidate cannot
     * single out one group. The real getter returns the scope of the current restart group, or
     * null outside one.
     */
    override val recomposeScope: RecomposeScope? get() = RecomposeScopeImpl(composition)
    override val applyCoroutineContext: CoroutineContext get() = composition?.effectContext ?: EmptyCoroutineContext
    override val currentMarker: Int get() = frames.size

    override fun startRestartGroup(key: Int): Composer { startGroup(key, null, false); return this }
    /**
     * Always gives a new scope here, whereas the real composer gives null when the group read
     * nothing that could invalidate it.
     */
    override fun endRestartGroup(): ScopeUpdateScope? { endGroup(); return RecomposeScopeImpl(composition) }
    override fun startReplaceableGroup(key: Int) = startGroup(key, null, false)
    override fun endReplaceableGroup() = endGroup()
    override fun startReplaceGroup(key: Int) = startGroup(key, null, false)
    override fun endReplaceGroup() = endGroup()
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey, false)
    override fun endMovableGroup() = endGroup()
    override fun startReusableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey, false)
    override fun endReusableGroup() = endGroup()
    override fun startDefaults() = startGroup(-127, null, false)
    override fun endDefaults() = endGroup()
    override fun skipToGroupEnd() {
        val f = current()
        f.fresh.addAll(f.old)
        f.old.clear()
        f.slot = f.group.slots.size
    }
    /**
     * Does nothing here; the real composer moves past the current group and keeps its content
     * without running it.
     */
    override fun skipCurrentGroup() {}
    override fun endToMarker(marker: Int) { while (frames.size > marker) endGroup() }
    override fun deactivateToEndGroup(changed: Boolean) {}
    override fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true
    override fun disableReusing() {}
    override fun enableReusing() {}

    override fun startNode() = startGroup(125, null, true)
    override fun startReusableNode() = startGroup(125, null, true)
    override fun <T> createNode(factory: () -> T) { attachNode(current(), factory()) }
    override fun useNode() { val f = current(); attachNode(f, f.group.node) }
    override fun endNode() = endGroup()
    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        val node = current().group.node ?: return
        block(node as T, value)
    }

    override fun rememberedValue(): Any? = nextSlot()
    override fun updateRememberedValue(value: Any?) = updateValue(value)
    override fun changed(value: Any?): Boolean {
        val old = nextSlot()
        if (old != value) { updateValue(value); return true }
        return false
    }
    override fun changedInstance(value: Any?): Boolean {
        val old = nextSlot()
        if (old !== value) { updateValue(value); return true }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T = locals.read(key)
    override fun startProviders(values: Array<out ProvidedValue<*>>) {
        startGroup(201, null, false)
        locals = locals.with(values)
    }
    override fun endProviders() = endGroup()
    override fun startProvider(value: ProvidedValue<*>) = startProviders(arrayOf(value))
    override fun endProvider() = endGroup()
    override fun recordSideEffect(effect: () -> Unit) { sideEffects.add(effect) }
    override fun buildContext(): CompositionContext = object : CompositionContext() {
        override val effectCoroutineContext: CoroutineContext get() = applyCoroutineContext
    }

    // ---- made-up members (each does what its real twin does) ----

    /** startReplaceGroup */
    fun b0(key: Int) = startReplaceGroup(key)
    /** startRestartGroup */
    fun d0(key: Int): r_2 { startRestartGroup(key); return this }
    /** endRestartGroup */
    fun t(): RecomposeScopeImpl? { endGroup(); return RecomposeScopeImpl(composition) }
    /** end(isNode): closes a replace group or a node */
    fun p(isNode: Boolean) = endGroup()
    /** startReusableNode */
    fun f0() = startReusableNode()
    /** createNode */
    fun k(factory: Any?) {
        @Suppress("UNCHECKED_CAST")
        val node = (factory as Function0<Any?>).invoke()
        attachNode(current(), node)
    }
    /** useNode */
    fun p0() = useNode()
    /** rememberedValue */
    fun P(): Any? = rememberedValue()
    /** updateRememberedValue */
    fun m0(value: Any?) = updateRememberedValue(value)
    /** changed(Object) */
    fun h(value: Any?): Boolean = changed(value)
    /** changed(Object), the instance form */
    fun f(value: Any?): Boolean = changedInstance(value)
    /** changed(Boolean) */
    fun g(value: Boolean): Boolean = changed(value)
    /** changed(Int) */
    fun d(value: Int): Boolean = changed(value)
    /** changed(Long) */
    fun e(value: Long): Boolean = changed(value)
    /** changed(Float) */
    fun c(value: Float): Boolean = changed(value)
    /** getSkipping */
    fun E(): Boolean = skipping
    /** getDefaultsInvalid */
    fun B(): Boolean = defaultsInvalid
    /** startDefaults */
    fun X() = startDefaults()
    /** endDefaults */
    fun q() = endDefaults()
    /** consume(CompositionLocal) */
    fun j(local: Any?): Any? = locals.read(local as CompositionLocal<*>)
    /** currentCompositionLocalMap */
    fun l(): j0_2 = locals
    /** shouldExecute(parametersChanged, flags) */
    fun S(flags: Int, parametersChanged: Boolean): Boolean = true
    /** skipToGroupEnd */
    fun V() = skipToGroupEnd()
}

/** The composer (real name). */
open class ComposerImpl(composition: CompositionImpl?) : r_2(composition)
