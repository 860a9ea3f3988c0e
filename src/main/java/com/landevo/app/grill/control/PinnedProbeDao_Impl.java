/*
 * Implements PinnedProbeDao on Room for the pinned_probe table, whose rows link a grill_uuid to a
 * probe_uuid. The constructor builds three prepared-statement adapters: one for insert, one for
 * delete by id and one for update by id. Each write method runs one of them inside its own
 * transaction through CoroutinesRoom and returns the new row id or the number of rows changed.
 * Reads either stream every row for a grill as LiveData, which runs the query again when
 * pinned_probe changes, or fetch one matching row once and return null when nothing matches.
 */
package com.landevo.app.grill.control;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PinnedProbeDao_Impl implements PinnedProbeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PinnedProbe> __insertionAdapterOfPinnedProbe;

  private final EntityDeletionOrUpdateAdapter<PinnedProbe> __deletionAdapterOfPinnedProbe;

  private final EntityDeletionOrUpdateAdapter<PinnedProbe> __updateAdapterOfPinnedProbe;

  public PinnedProbeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Every insert goes through this adapter, and insertAndReturnId returns the rowid of the new
    // row.
    this.__insertionAdapterOfPinnedProbe = new EntityInsertionAdapter<PinnedProbe>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that has not been saved yet does not
        // store 0 and the database can give it an id. OR ABORT makes a constraint conflict throw
        // instead of skipping or replacing the row.
        return "INSERT OR ABORT INTO `pinned_probe` (`id`,`grill_uuid`,`probe_uuid`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinnedProbe value) {
        stmt.bindLong(1, value.getId());
        if (value.getGrillUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGrillUuid());
        }
        if (value.getProbeUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProbeUuid());
        }
      }
    };
    // Deletes match on id alone, so the uuid fields of the passed entity are ignored.
    this.__deletionAdapterOfPinnedProbe = new EntityDeletionOrUpdateAdapter<PinnedProbe>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pinned_probe` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinnedProbe value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPinnedProbe = new EntityDeletionOrUpdateAdapter<PinnedProbe>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound for both the SET and the WHERE, so the row keeps its key. If no row
        // has that id, the update changes nothing and counts 0.
        return "UPDATE OR ABORT `pinned_probe` SET `id` = ?,`grill_uuid` = ?,`probe_uuid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinnedProbe value) {
        stmt.bindLong(1, value.getId());
        if (value.getGrillUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGrillUuid());
        }
        if (value.getProbeUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProbeUuid());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final PinnedProbe event, Continuation<? super Long> continuation) {
    // The true flag runs the callable in a transaction context. The Object return carries the
    // suspend result to the coroutine machinery.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is never reached, so endTransaction in the
          // finally rolls the insert back.
          long _result = __insertionAdapterOfPinnedProbe.insertAndReturnId(event);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PinnedProbe event, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, so the total is 1 when the id existed and 0
          // otherwise.
          _total +=__deletionAdapterOfPinnedProbe.handle(event);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PinnedProbe event, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The total is the number of rows changed: 0 when no row with this id exists.
          _total +=__updateAdapterOfPinnedProbe.handle(event);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<PinnedProbe>> getForGrill(String grillId) {
    // A null grillId is bound as NULL, and in SQL "= NULL" never matches, so the list comes back
    // empty.
    final String _sql = "SELECT * FROM pinned_probe WHERE grill_uuid = ?";
    // The statement is acquired once and reused each time the LiveData runs the query again, so it
    // is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (grillId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grillId);
    }
    // The query runs only while the LiveData has observers and runs again whenever pinned_probe is
    // invalidated. The false flag runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pinned_probe"}, false, new Callable<List<PinnedProbe>>() {
      @Override
      public List<PinnedProbe> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrillUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "grill_uuid");
          final int _cursorIndexOfProbeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "probe_uuid");
          // The list is sized from the cursor's row count ahead of time. getColumnIndexOrThrow
          // above fails fast if a column has been renamed.
          final List<PinnedProbe> _result = new ArrayList<PinnedProbe>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PinnedProbe _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGrillUuid;
            _tmpGrillUuid = _cursor.getString(_cursorIndexOfGrillUuid);
            final String _tmpProbeUuid;
            _tmpProbeUuid = _cursor.getString(_cursorIndexOfProbeUuid);
            _item = new PinnedProbe(_tmpId,_tmpGrillUuid,_tmpProbeUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is returned to Room's pool only when this callable is
      // garbage-collected, because the LiveData may still need it before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object findPinnedProbeByUuid(final String grillUUid, final String probeUUid,
      Continuation<? super PinnedProbe> continuation) {
    // LIMIT 1 means at most the first matching row is read. As in getForGrill, a null argument
    // matches no rows.
    final String _sql = "SELECT * FROM pinned_probe WHERE grill_uuid = ? AND probe_uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (grillUUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grillUUid);
    }
    _argIndex = 2;
    if (probeUUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, probeUUid);
    }
    // false means a plain read with no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<PinnedProbe>() {
      @Override
      public PinnedProbe call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrillUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "grill_uuid");
          final int _cursorIndexOfProbeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "probe_uuid");
          final PinnedProbe _result;
          // An empty cursor gives null, and the caller has to handle that.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGrillUuid;
            _tmpGrillUuid = _cursor.getString(_cursorIndexOfGrillUuid);
            final String _tmpProbeUuid;
            _tmpProbeUuid = _cursor.getString(_cursorIndexOfProbeUuid);
            _result = new PinnedProbe(_tmpId,_tmpGrillUuid,_tmpProbeUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement is used once, so it is released right after the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }
}
