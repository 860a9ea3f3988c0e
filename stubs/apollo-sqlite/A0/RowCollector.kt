// Stand-in for SQLDelight's executeAsList cursor walk under the name the files use (A0.RowCollector): every row of
// the cursor through the query's mapper, as a list in the result's value.
package A0

import android.database.Cursor

class QueryResult(@JvmField val value: Any?)

class RowCollector(kind: Int, private val query: G5.RecordQuery) : (Cursor) -> QueryResult {
    override fun invoke(cursor: Cursor): QueryResult {
        val rows = ArrayList<Any?>()
        while (cursor.moveToNext()) rows.add(query.mapper(cursor))
        return QueryResult(rows)
    }
}
