/*
 * Base for schema migrations from startVersion to endVersion. The connection-based entry point
 * delegates to the database overload, and a subclass must override one of the two.
 */
package database

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class SchemaMigration(
    val startVersion: Int,
    val endVersion: Int
) {
    open fun migrate(connection: SQLiteConnection) {
        // Only connections that wrap a SupportSQLiteDatabase can be delegated. Any other driver
        // connection throws unless this method is overridden.
        if (connection !is SupportSQLiteConnection) {
            throw NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.")
        }
        migrate(connection.db)
    }

    open fun migrate(db: SupportSQLiteDatabase) {
        throw NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.")
    }
}
