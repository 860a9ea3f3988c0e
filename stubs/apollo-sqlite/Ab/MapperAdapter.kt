// Stand-in for the cursor adapter of the Apollo SQL cache's generated queries under the name the files use
// (Ab.MapperAdapter): reads a row's key and record columns and gives them to the mapper.
package Ab

import android.database.Cursor

class MapperAdapter(kind: Int, private val mapper: (String, String) -> Any?) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? = mapper(cursor.getString(0), cursor.getString(1))
}
