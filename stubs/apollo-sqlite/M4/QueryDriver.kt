// Stand-in for SQLDelight's SqlDriver under the name the files use (M4.QueryDriver), over an Android SQLite
// database: runs statements with their arguments bound, and queries handed to a cursor mapper.
package M4

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

class QueryDriver(val database: SQLiteDatabase) {
    /** Runs [sql] with [binders] binding its arguments; the count of rows changed. */
    fun execute(identifier: Int?, sql: String, binders: ((SQLiteStatement) -> Unit)?): Long {
        val statement = database.compileStatement(sql)
        statement.use {
            binders?.invoke(it)
            return it.executeUpdateDelete().toLong()
        }
    }

    /** Runs the query [sql] with [arguments] and gives its cursor to [mapper]. */
    fun <R> executeQuery(identifier: Int?, sql: String, arguments: Array<String>, mapper: (Cursor) -> R): R =
        database.rawQuery(sql, arguments).use(mapper)
}
