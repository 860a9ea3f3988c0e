// Stand-in for SQLDelight's AndroidCursor under its made-up name a_2 (package M4): a is the Android cursor it reads, and
// a(index) the text of a column of the current row (null for SQL NULL).
package M4

import android.database.Cursor

class a_2(@JvmField val a: Cursor) {
    fun a(index: Int): String? = if (a.isNull(index)) null else a.getString(index)
}
