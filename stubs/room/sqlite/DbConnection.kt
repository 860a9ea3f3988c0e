// Stand-in for androidx.sqlite's SQLiteConnection under the name the files use, over an Android database:
// prepare runs the query and hands back its rows as a statement.
package sqlite

import android.database.sqlite.SQLiteDatabase

open class DbConnection(@JvmField val database: SQLiteDatabase) : AutoCloseable {
    open fun prepare(sql: String): DbStatement = DbStatement(database.rawQuery(sql, null))
    override fun close() = database.close()
}
