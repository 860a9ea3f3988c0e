// Stand-in for the argument binder of the Apollo SQL cache's generated queries under the name the files use
// (Bb.KeyBinder): binds a record key as the statement's first argument.
package Bb

import android.database.sqlite.SQLiteStatement

class KeyBinder(private val key: String, kind: Int) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        statement.bindString(1, key)
    }
}
