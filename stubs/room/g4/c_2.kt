// Stand-in for androidx.sqlite's SQLiteStatement (not in the served sqlite 2.4) under its short name c_2 (g4):
// j1 is step, moving to the next row; getLong reads a column of the current row.
package g4

interface c_2 {
    fun j1(): Boolean
    fun getLong(index: Int): Long
}
