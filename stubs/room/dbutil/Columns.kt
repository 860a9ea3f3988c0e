// Stand-in for Room's column lookup on a statement (SQLiteStatementUtil.getColumnIndex) under the name the
// files use: the index of the named column, also tried in backticks, or -1.
package dbutil

import sqlite.DbStatement

object Columns {
    @JvmStatic
    fun indexOf(statement: DbStatement, name: String): Int {
        val count = statement.getColumnCount()
        for (i in 0 until count) {
            if (name == statement.getColumnName(i)) return i
        }
        for (i in 0 until count) {
            if ("`$name`" == statement.getColumnName(i)) return i
        }
        return -1
    }
}
