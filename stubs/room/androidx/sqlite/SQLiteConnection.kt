// Stand-in for androidx.sqlite's SQLiteConnection (sqlite 2.5; the served sqlite 2.4 has none): a connection
// to a database, which a migration is handed.
package androidx.sqlite

interface SQLiteConnection : AutoCloseable
