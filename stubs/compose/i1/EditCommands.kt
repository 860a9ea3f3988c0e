// Stand-in for Jetpack Compose UI text input's edit commands under their short names in package i1 (the renderer
// types text into fields directly, so these only carry their values): g_2 EditCommand, a_2 CommitTextCommand and
// u_2 SetComposingTextCommand (a the text, b the new cursor position), t_2 SetSelectionCommand, e_2
// DeleteSurroundingTextCommand, f_2 DeleteSurroundingTextInCodePointsCommand, v_2 SetComposingRegionCommand,
// h_2 FinishComposingTextCommand, d_2 DeleteAllCommand.
package i1

/** An edit command. */
interface g_2

/** The text an edit command carries (b). */
data class EditText(@JvmField val b: String)

/** CommitTextCommand: the text (a) and the new cursor position (b). */
data class a_2(@JvmField val a: EditText, @JvmField val b: Int) : g_2 {
    constructor(text: String, newCursorPosition: Int) : this(EditText(text), newCursorPosition)
}

/** SetComposingTextCommand: the text (a) and the new cursor position (b). */
data class u_2(@JvmField val a: EditText, @JvmField val b: Int) : g_2 {
    constructor(text: String, newCursorPosition: Int) : this(EditText(text), newCursorPosition)
}

/** SetSelectionCommand: start (a) and end (b). */
data class t_2(@JvmField val a: Int, @JvmField val b: Int) : g_2 {
    override fun toString(): String = "SetSelectionCommand(start=$a, end=$b)"
}

/** DeleteSurroundingTextCommand: lengths before (a) and after (b) the selection. */
data class e_2(@JvmField val a: Int, @JvmField val b: Int) : g_2 {
    override fun toString(): String = "DeleteSurroundingTextCommand(lengthBeforeCursor=$a, lengthAfterCursor=$b)"
}

/** DeleteSurroundingTextInCodePointsCommand: code points before (a) and after (b) the selection. */
data class f_2(@JvmField val a: Int, @JvmField val b: Int) : g_2 {
    override fun toString(): String = "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=$a, lengthAfterCursor=$b)"
}

/** SetComposingRegionCommand: start (a) and end (b). */
data class v_2(@JvmField val a: Int, @JvmField val b: Int) : g_2 {
    override fun toString(): String = "SetComposingRegionCommand(start=$a, end=$b)"
}

/** FinishComposingTextCommand. */
class h_2 : g_2

/** DeleteAllCommand. */
class d_2 : g_2
