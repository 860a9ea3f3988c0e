// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder under the name the files use: keeps the
// SupportSQLiteDatabase wrapper of the helper's open database, so every callback gets the same one.
package holders

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class DatabaseRef(val flag: Byte, val kind: Int) {
    var db: FrameworkSQLiteDatabase? = null

    /** The wrapper of sqLiteDatabase, made anew when the helper opened another database. */
    fun wrap(sqLiteDatabase: SQLiteDatabase): FrameworkSQLiteDatabase {
        val current = db
        if (current != null && current.isDelegate(sqLiteDatabase)) return current
        return FrameworkSQLiteDatabase(sqLiteDatabase).also { db = it }
    }
}
