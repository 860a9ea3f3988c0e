/*
 * Sets up the SQLite store for the grill database. A version-1 open helper creates the single
 * pinned_probe table and checks the table on disk against the expected columns. When the database
 * opens, the helper passes it to the invalidation tracker. clearAllTables wipes the rows, and
 * pinnedProbeDao lazily builds one DAO shared by all callers. RoomOpenHelper calls the delegate
 * methods and uses the two hash strings to detect a schema that no longer matches.
 */
package com.landevo.app.grill;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.landevo.app.grill.control.PinnedProbeDao;
import com.landevo.app.grill.control.PinnedProbeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GrillDatabase_Impl extends GrillDatabase {
  // Volatile so that a DAO published under the lock in pinnedProbeDao is seen fully built by
  // threads that read the field without locking.
  private volatile PinnedProbeDao _pinnedProbeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version that RoomOpenHelper compares with the file's
    // version to choose between create, migrate or a destructive reset.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `pinned_probe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grill_uuid` TEXT NOT NULL, `probe_uuid` TEXT NOT NULL)");
        // room_master_table holds one row whose identity_hash RoomOpenHelper compares on open with
        // the first hash passed below. INSERT OR REPLACE keeps it at a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5fcabe0925b20474130841cb8f0f9268')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `pinned_probe`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before the callbacks run, so anything
        // they start already has a connection and invalidation tracking.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPinnedProbe = new HashMap<String, TableInfo.Column>(3);
        // Only id has primary-key position 1. The uuid columns use 0, meaning they are not part of
        // the key, and all three are NOT NULL to match the CREATE statement.
        _columnsPinnedProbe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedProbe.put("grill_uuid", new TableInfo.Column("grill_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedProbe.put("probe_uuid", new TableInfo.Column("probe_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinnedProbe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinnedProbe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinnedProbe = new TableInfo("pinned_probe", _columnsPinnedProbe, _foreignKeysPinnedProbe, _indicesPinnedProbe);
        final TableInfo _existingPinnedProbe = TableInfo.read(db, "pinned_probe");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation. The message prints expected against found.
        if (!_infoPinnedProbe.equals(_existingPinnedProbe)) {
          return new RoomOpenHelper.ValidationResult(false, "pinned_probe(com.landevo.app.grill.control.PinnedProbe).\n"
                  + " Expected:\n" + _infoPinnedProbe + "\n"
                  + " Found:\n" + _existingPinnedProbe);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5fcabe0925b20474130841cb8f0f9268", "41c08550a0c3ca4926ca71a7271a9083");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only pinned_probe and notifies observers
    // of that table when it is written.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pinned_probe");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pinned_probe`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction even if the delete failed. A full WAL checkpoint moves logged
      // pages into the main file, and VACUUM is skipped while an outer transaction is still open
      // because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PinnedProbeDao pinnedProbeDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check inside the lock stops two threads from each creating a DAO.
    if (_pinnedProbeDao != null) {
      return _pinnedProbeDao;
    } else {
      synchronized(this) {
        if(_pinnedProbeDao == null) {
          _pinnedProbeDao = new PinnedProbeDao_Impl(this);
        }
        return _pinnedProbeDao;
      }
    }
  }
}
