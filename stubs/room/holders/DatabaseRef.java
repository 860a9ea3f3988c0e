// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder under the name the files use: keeps the
// SupportSQLiteDatabase wrapper of the helper's open database, so every callback gets the same one. (Java,
// because the served wrapper class is Kotlin-internal.)
package holders;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class DatabaseRef {
    public final byte flag;
    public final int kind;
    private FrameworkSQLiteDatabase db;

    public DatabaseRef(byte flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    /** The wrapper of sqLiteDatabase, made anew when the helper opened another database. */
    public SupportSQLiteDatabase wrap(SQLiteDatabase sqLiteDatabase) {
        FrameworkSQLiteDatabase current = db;
        if (current != null && current.isDelegate(sqLiteDatabase)) {
            return current;
        }
        FrameworkSQLiteDatabase wrapper = new FrameworkSQLiteDatabase(sqLiteDatabase);
        db = wrapper;
        return wrapper;
    }
}
