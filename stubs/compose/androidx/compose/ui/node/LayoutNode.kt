// Stand-in for Jetpack Compose UI (a plain renderer): the plain node tree. A node holds its children, its
// modifier and what it shows: a text, an image description, a text field, or nothing (a layout).
package androidx.compose.ui.node

import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.SemanticsTextElement
import androidx.compose.ui.TagElement
import androidx.compose.ui.ToggleElement
import androidx.compose.ui.elements

class LayoutNode(@JvmField var kind: String = "layout") {
    @JvmField val children = ArrayList<LayoutNode>()
    @JvmField var modifier: Modifier = Modifier
    @JvmField var text: String? = null
    @JvmField var description: String? = null
    /** A field: its label, value and change handler. */
    @JvmField var fieldLabel: String? = null
    @JvmField var fieldValue: Any? = null
    @JvmField var onValueChange: ((Any?) -> Unit)? = null
    /** A field's text as it shows (a password masked). */
    @JvmField var fieldShown: ((String) -> String)? = null
    @JvmField var onClick: (() -> Unit)? = null
    @JvmField var focused: Boolean = false
    @JvmField var measurePolicy: Any? = null
    @JvmField var localMap: Any? = null
    @JvmField var compositeKeyHash: Int = 0
    /** A dialog or sheet: drawn above the rest. */
    @JvmField var overlay: Boolean = false
    /** A pager showing one page: moves it to its next page. */
    @JvmField var swipe: (() -> Unit)? = null

    fun clickHandler(): (() -> Unit)? {
        onClick?.let { return it }
        for (e in modifier.elements()) {
            if (e is ClickElement && e.enabled) return e.onClick
            if (e is ToggleElement && e.enabled) return { e.onValueChange(!e.value) }
        }
        return null
    }

    fun ownTexts(): List<String> {
        val out = ArrayList<String>()
        text?.let { out.add(it) }
        for (e in modifier.elements()) if (e is SemanticsTextElement) {
            e.text?.let { out.add(it) }
        }
        return out
    }

    fun ownDescription(): String? {
        description?.let { return it }
        for (e in modifier.elements()) if (e is SemanticsTextElement && e.description != null) return e.description
        return null
    }

    fun toggleState(): Boolean? {
        for (e in modifier.elements()) if (e is ToggleElement) return e.value
        return null
    }

    fun tag(): String? {
        for (e in modifier.elements()) if (e is TagElement) return e.tag
        return null
    }

    fun isField() = onValueChange != null

    /** All texts in this node and below. */
    fun allTexts(): List<String> {
        val out = ArrayList<String>(ownTexts())
        ownDescription()?.let { out.add(it) }
        fieldLabel?.let { out.add(it) }
        for (c in children) out.addAll(c.allTexts())
        return out
    }

    /** True when no node below holds a handler or a field. */
    private fun plainBelow(): Boolean = children.all { c -> c.clickHandler() == null && !c.isField() && c.toggleState() == null && c.plainBelow() }

    /** Texts and image descriptions below, in order. */
    private fun shownBelow(out: MutableList<String>) {
        for (c in children) {
            val t = c.ownTexts()
            if (t.isNotEmpty()) out.addAll(t) else c.ownDescription()?.let { out.add("(image: $it)") }
            c.shownBelow(out)
        }
    }

    fun label(): String? = fieldLabel ?: ArrayList<String>().also { shownBelow(it) }.firstOrNull { !it.startsWith("(image") }

    fun describe(sb: StringBuilder, depth: Int) {
        val pad = "  ".repeat(depth)
        var line: String? = null
        val click = clickHandler() != null
        val texts = ownTexts()
        if (isField()) {
            val label = label()
            sb.append(pad).append("[field ${label ?: tag() ?: ""}: ${fieldShown?.invoke(fieldText()) ?: fieldText()}]").append('\n')
            // The field's other texts (its supporting or error text) show under it, and its buttons (a password's eye).
            ArrayList<String>().also { shownBelow(it) }.filter { it != label && !it.startsWith("(image") }.forEach { sb.append(pad).append("  ").append(it).append('\n') }
            walk().drop(1).filter { it.clickHandler() != null }.forEach { sb.append(pad).append("  [button] ").append(it.ownDescription()?.let { d -> "(image: $d)" } ?: it.ownTexts().joinToString(" ")).append('\n') }
            return
        } else if (texts.isNotEmpty()) {
            line = texts.joinToString(" ")
        } else if (ownDescription() != null) {
            line = "(image: ${ownDescription()})"
        }
        val toggle = toggleState()
        var childDepth = depth
        if (click || toggle != null) {
            val mark = if (toggle != null) (if (toggle) "[x]" else "[ ]") else "[button]"
            if (plainBelow()) {
                val all = ArrayList<String>()
                if (line != null) all.add(line)
                shownBelow(all)
                sb.append(pad).append(mark).append(if (all.isNotEmpty()) " " + all.joinToString(" ") else "").append('\n')
                return
            }
            sb.append(pad).append(mark).append(if (line != null) " $line" else "").append('\n')
            childDepth = depth + 1
        } else if (line != null) {
            sb.append(pad).append(line).append('\n')
        } else if (overlay) {
            sb.append(pad).append("<").append(kind).append(">").append('\n')
            childDepth = depth + 1
        }
        for (c in children) c.describe(sb, childDepth)
    }

    fun fieldText(): String {
        val v = fieldValue
        if (v is String) return v
        if (v == null) return ""
        return try {
            v.javaClass.getMethod("getText").invoke(v)?.toString() ?: ""
        } catch (e: Exception) { v.toString() }
    }

    /** Every node, depth first. */
    fun walk(out: MutableList<LayoutNode> = ArrayList(), parentChain: Boolean = false): MutableList<LayoutNode> {
        out.add(this)
        for (c in children) c.walk(out)
        return out
    }

    fun parentOf(target: LayoutNode): LayoutNode? {
        for (c in children) {
            if (c === target) return this
            c.parentOf(target)?.let { return it }
        }
        return null
    }
}
