// Stand-in for Jetpack Compose UI (a plain renderer): the host view. It runs one composition into a plain
// node tree, and offers the host calls the start uses: describe(), tap(text) and type(text).
package androidx.compose.ui.platform

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.elements
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.LifecycleOwner

open class AbstractComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField val rootNode = LayoutNode("root")
    private var composition: CompositionImpl? = null

    /** Overridden by views that compose their own content. */
    @Composable open fun Content() {}

    private var lastContent: ((androidx.compose.runtime.Composer, Int) -> Unit)? = null

    protected fun startComposition(content: (androidx.compose.runtime.Composer, Int) -> Unit) {
        lastContent = content
        composition?.dispose()
        val c = CompositionImpl(rootNode) { rootLocals() }
        composition = c
        c.setComposable(content)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    private fun rootLocals(): j0_2 {
        val owner = findOwner(context)
        val values = ArrayList<ProvidedValue<*>>()
        values.add(AndroidCompositionLocals_androidKt.b.a(context))
        values.add(AndroidCompositionLocals_androidKt.c.a(context.resources))
        values.add(AndroidCompositionLocals_androidKt.a.a(context.resources.configuration))
        values.add(LocalView.a(this))
        if (owner != null) values.add(androidx.lifecycle.compose.LocalLifecycleOwner.a(owner))
        return j0_2.EMPTY.with(values.toTypedArray())
    }

    private fun findOwner(c: Context?): LifecycleOwner? {
        var x = c
        while (x != null) {
            if (x is LifecycleOwner) return x
            x = if (x is ContextWrapper) x.baseContext else null
        }
        return null
    }

    /** A view that composes its own Content() starts when it is attached (unless content was set). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val last = lastContent
        if (composition == null && last != null) {
            startComposition(last)
        } else if (composition == null && this !is ComposeView) {
            val content: @Composable () -> Unit = { Content() }
            @Suppress("UNCHECKED_CAST")
            startComposition(content as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    /** The current node tree as indented text lines. */
    fun describe(): String {
        val sb = StringBuilder()
        rootNode.describe(sb, 0)
        return sb.toString()
    }

    /**
     * Runs the click handler of the nearest clickable node holding this text (a node that takes vertical drags is
     * swiped); true if found. "[ ]" and "[x]", the printed form of a box, toggle the first box in that state.
     */
    fun tap(text: String): Boolean {
        val all = rootNode.walk()
        if (text == "[ ]" || text == "[x]") {
            val box = all.firstOrNull { it.toggleState() == (text == "[x]") }?.clickHandler() ?: return false
            box(); return true
        }
        val holds = { n: LayoutNode -> n.ownTexts().any { it == text } || n.ownDescription() == text || (n.isField() && n.label() == text) }
        // A dialog or sheet shown above the rest takes the tap before the same text under it.
        val holder = all.filter { it.overlay }.flatMap { it.walk() }.lastOrNull(holds) ?: all.lastOrNull(holds)
            ?: all.lastOrNull { n -> n.ownTexts().any { it.contains(text, true) } || (n.ownDescription()?.contains(text, true) == true) }
            ?: return false
        var n: LayoutNode? = holder
        while (n != null) {
            val h = n.clickHandler()
            if (h != null) { h(); return true }
            if (n.modifier.elements().any { it is androidx.compose.ui.input.pointer.PointerInputElement && it.swipe() }) return true
            if (n.isField()) { all.forEach { it.focused = false }; n.focused = true; return true }
            n = rootNode.parentOf(n)
        }
        return false
    }

    /** Swipes the pager holding this text on to its next page; true if found. */
    fun swipe(text: String): Boolean {
        val all = rootNode.walk()
        var n: LayoutNode? = all.lastOrNull { n -> n.ownTexts().any { it == text } || n.ownDescription() == text } ?: return false
        while (n != null) {
            n.swipe?.let { it(); return true }
            n = rootNode.parentOf(n)
        }
        return false
    }

    /** Sends the text to the focused field, else the first field, through its change handler. */
    fun type(text: String): Boolean {
        val fields = rootNode.walk().filter { it.isField() }
        val f = fields.firstOrNull { it.focused } ?: fields.firstOrNull() ?: return false
        return typeInto(f, text)
    }

    /** Sends the text to the field with this label. */
    fun type(label: String, text: String): Boolean {
        val f = rootNode.walk().firstOrNull { it.isField() && (it.label() == label || it.tag() == label) } ?: return false
        return typeInto(f, text)
    }

    private fun typeInto(f: LayoutNode, text: String): Boolean {
        val old = f.fieldValue
        val value: Any? = if (old is androidx.compose.ui.text.input.TextFieldValue)
            androidx.compose.ui.text.input.TextFieldValue(text) else text
        f.fieldValue = value
        f.onValueChange?.invoke(value)
        return true
    }
}

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    fun setContent(content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        startComposition(content as (androidx.compose.runtime.Composer, Int) -> Unit)
    }

    /** setContent for content given as a plain (composer, changed) function. */
    fun setComposable(content: Any) {
        @Suppress("UNCHECKED_CAST")
        val f = content as Function2<Any?, Any?, Any?>
        startComposition { c, ch -> f.invoke(c, ch) }
    }

    fun setViewCompositionStrategy(strategy: Any?) {}
}
