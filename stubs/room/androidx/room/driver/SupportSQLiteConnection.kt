// Stand-in for Room 2.7's SupportSQLiteConnection (the served Room 2.6 has none): a connection over a
// SupportSQLiteDatabase, which it hands on as db.
package androidx.room.driver

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

class SupportSQLiteConnection(val db: SupportSQLiteDatabase) : SQLiteConnection {
    override fun close() = db.close()
}
