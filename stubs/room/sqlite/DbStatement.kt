// Stand-in for androidx.sqlite's SQLiteStatement under the name the files use, over an Android cursor: step
// moves to the next row, columns are read by index.
package sqlite

import android.database.Cursor

open class DbStatement(@JvmField val cursor: Cursor) : AutoCloseable {
    open fun step(): Boolean = cursor.moveToNext()
    open fun getLong(index: Int): Long = cursor.getLong(index)
    open fun getText(index: Int): String = cursor.getString(index)
    open fun getColumnCount(): Int = cursor.columnCount
    open fun getColumnName(index: Int): String = cursor.getColumnName(index)
    override fun close() = cursor.close()
}
