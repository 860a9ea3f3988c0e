// Stand-in for the Apollo SQL cache's generated record-for-key query under the names the files use (G5.RecordQuery,
// G5.RecordRow): the row of one key, read with the query's mapper.
package G5

import android.database.Cursor

data class RecordRow(val key: String, val value: String)

class RecordQuery(val queries: C9.RecordQueries, val key: String, val mapper: (Cursor) -> Any?) {
    /** Runs the query and hands its cursor to [collector]. */
    fun execute(collector: (Cursor) -> A0.QueryResult): A0.QueryResult =
        (queries.driver as M4.QueryDriver).executeQuery(null, "SELECT key, record FROM records WHERE key=?", arrayOf(key), collector)
}
