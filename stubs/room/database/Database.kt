// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under the names the files use: its settings
// (DatabaseConfig) and the SQLiteOpenHelper it opens lazily (DatabaseHelper), which hands every open step to the
// SupportSQLiteOpenHelper callback with the database wrapped once.
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import holders.DatabaseRef

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean = false,
    val allowDataLoss: Boolean = false,
) {
    var writeAheadLoggingEnabled = false
}

class DatabaseHelper(
    context: Context,
    name: String?,
    private val ref: DatabaseRef,
    private val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLoss: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version, { db -> callback.onCorruption(ref.wrap(db)) }) {
    override fun onConfigure(db: SQLiteDatabase) {
        callback.onConfigure(ref.wrap(db))
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(ref.wrap(db))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(ref.wrap(db), oldVersion, newVersion)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onDowngrade(ref.wrap(db), oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(ref.wrap(db))
    }
}
