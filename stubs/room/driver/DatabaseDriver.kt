// Stand-in for androidx.sqlite's SQLiteDriver under the name the files use: opens a database connection by
// file name, ":memory:" giving an in-memory database.
package driver

import android.database.sqlite.SQLiteDatabase

open class DatabaseDriver {
    open fun open(fileName: String): SQLiteDatabase =
        if (fileName == ":memory:") SQLiteDatabase.create(null) else SQLiteDatabase.openOrCreateDatabase(fileName, null)
}
