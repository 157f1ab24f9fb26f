/*
 * Reads and writes bookmark rows in save_list for the suspend methods of BookmarkDao. Queries
 * acquire a pooled RoomSQLiteQuery, bind their arguments and pass it either to queryRows or, for
 * the single-row lookup, to an inline Callable. That Callable turns the cursor into Bookmark
 * objects through readRows and then releases the statement. Writes run inside a database
 * transaction using statement adapters built once in the constructor, and insert and update share
 * bindColumns so both bind the same six positions. getRequiredConverters reports that no type
 * converter is needed.
 */
package com.selreno.bigday.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `save_list` table behind the suspend-style BookmarkDao. Each method hands its
 * work to CoroutinesRoom.execute and returns that call's result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // The database that every adapter and query runs against; it also supplies the transaction
  // calls.
  private final RoomDatabase db;

  // Backs insert. A conflict aborts the statement with an exception.
  private final EntityInsertionAdapter<Bookmark> insertOrAbortAdapter;

  // Backs delete(Bookmark). Rows are matched by id alone.
  private final EntityDeletionOrUpdateAdapter<Bookmark> deletionAdapter;

  // Backs update. It rewrites every column of the row whose id equals getId().
  private final EntityDeletionOrUpdateAdapter<Bookmark> updateAdapter;

  // Backs delete(bookmarkId).
  private final SharedSQLiteStatement deleteByIdStatement;

  // Builds every statement wrapper up front, and each one prepares its SQL only when it first
  // runs.
  public BookmarkDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrAbortAdapter = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns a fresh id.
        return "INSERT OR ABORT INTO `save_list` (`id`,`ref_id`,`type`,`created_date`,`expiry_date`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        bindColumns(stmt, value);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `save_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // Only the id is bound, so two Bookmark objects with the same id delete the same row,
        // whatever their other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // A bookmark whose id has no row updates nothing and raises no error.
        return "UPDATE OR ABORT `save_list` SET `id` = ?,`ref_id` = ?,`type` = ?,`created_date` = ?,`expiry_date` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        bindColumns(stmt, value);
        // Position 7 fills the WHERE clause.
        stmt.bindLong(7, value.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as deletionAdapter but is keyed by a bare id, so callers need not
        // build a Bookmark first.
        return "delete from save_list where id = ?";
      }
    };
  }

  // Binds positions 1 to 6 in the column order of the insert and update statements. Only
  // expiry_date and data are nullable.
  private static void bindColumns(SupportSQLiteStatement stmt, Bookmark value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getRefId());
    stmt.bindString(3, value.getType());
    stmt.bindLong(4, value.getCreatedDate());
    // A null expiry date is bound as NULL instead of being unboxed, which would throw a
    // NullPointerException.
    if (value.getExpiryDate() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getExpiryDate());
    }
    if (value.getData() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getData());
    }
  }

  // Reads every row of a SELECT * cursor. Columns are looked up by name, since SELECT * gives no
  // fixed order.
  private static List<Bookmark> readRows(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    // getCount only sizes the list, and the loop stops when moveToNext returns false, so an empty
    // cursor yields an empty list.
    final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Long _tmpExpiryDate;
      // isNull is checked first, so a NULL column becomes a null Long rather than whatever getLong
      // returns for NULL.
      if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
        _tmpExpiryDate = null;
      } else {
        _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
      }
      final String _tmpData;
      if (_cursor.isNull(_cursorIndexOfData)) {
        _tmpData = null;
      } else {
        _tmpData = _cursor.getString(_cursorIndexOfData);
      }
      _result.add(new Bookmark(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfRefId), _cursor.getString(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfCreatedDate), _tmpExpiryDate, _tmpData));
    }
    return _result;
  }

  // Runs a bound SELECT * off the caller's thread and returns its rows, never null.
  private Object queryRows(final RoomSQLiteQuery _statement,
      Continuation<? super List<Bookmark>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read that needs no transaction, and the suspend caller resumes with the
    // Callable's result or its exception.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          // This runs on success and failure alike, so the cursor is closed and the pooled
          // statement is returned exactly once per query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(Continuation<? super List<Bookmark>> $completion) {
    final String _sql = "select * from save_list";
    // The 0 is the number of bound arguments the statement must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryRows(_statement, $completion);
  }

  // Returns the row with this id, or null when there is none.
  @Override
  public Object getById(final long id, Continuation<? super Bookmark> $completion) {
    final String _sql = "select * from save_list where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Bookmark>() {
      @Override
      public Bookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<Bookmark> _rows = readRows(_cursor);
          // id is the primary key, so at most one row comes back; for example, id 7 with no such
          // row gives null.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByType(final String type, Continuation<? super List<Bookmark>> $completion) {
    final String _sql = "select * from save_list where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Matches type exactly, under SQLite's default case-sensitive text comparison, and a type with
    // no rows yields an empty list.
    _statement.bindString(1, type);
    return queryRows(_statement, $completion);
  }

  // Returns the rowid SQLite assigned to the new row.
  @Override
  public Object insert(final Bookmark bookmark, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful before endTransaction commits the insert. If insertAndReturnId
        // throws, for example on an existing id under OR ABORT, endTransaction rolls back and the
        // exception reaches the caller.
        db.beginTransaction();
        try {
          long _result = insertOrAbortAdapter.insertAndReturnId(bookmark);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Bookmark bookmark, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so an update of a
          // missing id completes without error.
          updateAdapter.handle(bookmark);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final long bookmarkId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts and released in the finally after
        // it ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        _stmt.bindLong(1, bookmarkId);
        db.beginTransaction();
        try {
          // Deleting an id with no row is not an error; zero rows are affected.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Bookmark bookmark, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Has the same outcome as delete(bookmarkId) with bookmark.getId(), but runs through the
          // entity adapter.
          deletionAdapter.handle(bookmark);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because no column of save_list needs a type converter, and
    // AppDatabase_Impl puts it under BookmarkDao in its required-converters map.
    return Collections.emptyList();
  }
}
