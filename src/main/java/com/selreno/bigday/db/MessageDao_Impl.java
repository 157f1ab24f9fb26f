/*
 * Stores and reads rows of the messages table for MessageDao. Every read binds a pooled
 * RoomSQLiteQuery and turns the cursor into Message objects through readRows. The suspend reads go
 * through queryRows or an inline Callable, while getLiveByGroupId hands its Callable to the
 * invalidation tracker, which reruns it after changes to messages. Writes run in a database
 * transaction through adapters built once in the constructor. The two insert adapters and the
 * update adapter share bindColumns, so all three bind the same nine positions, and both delete
 * paths key on id alone.
 */
package com.selreno.bigday.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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
 * Data access for the `messages` table behind MessageDao. Suspend methods hand their work to
 * CoroutinesRoom.execute; getLiveByGroupId returns a LiveData that the invalidation tracker
 * re-queries whenever `messages` changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Shared by all adapters and queries, and used to reach the invalidation tracker for the
  // LiveData query.
  private final RoomDatabase db;

  // Backs insertAll. A row whose id already exists is skipped.
  private final EntityInsertionAdapter<Message> insertOrIgnoreAdapter;

  // Backs insert. A row whose id already exists is replaced.
  private final EntityInsertionAdapter<Message> insertOrReplaceAdapter;

  // Backs delete(Message). Rows are matched by id alone.
  private final EntityDeletionOrUpdateAdapter<Message> deletionAdapter;

  // Backs update. It rewrites every column of the row whose id equals getId().
  private final EntityDeletionOrUpdateAdapter<Message> updateAdapter;

  // Backs delete(id).
  private final SharedSQLiteStatement deleteByIdStatement;

  // Every adapter is created here and reused for the life of the DAO.
  public MessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns a fresh id.
        return "INSERT OR IGNORE INTO `messages` (`id`,`userId`,`userName`,`groupId`,`groupName`,`timestamp`,`messageType`,`messageContent`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        bindColumns(stmt, value);
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Follows the same nullif rule for id. When a nonzero id already exists, SQLite deletes
        // the old row and inserts the new one, so inserting id 5 twice leaves one row holding the
        // second message's columns.
        return "INSERT OR REPLACE INTO `messages` (`id`,`userId`,`userName`,`groupId`,`groupName`,`timestamp`,`messageType`,`messageContent`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        bindColumns(stmt, value);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `messages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Only the id is bound, so any Message carrying that id deletes the stored row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a constraint conflict skip this row without an error, and an id with no
        // row changes nothing.
        return "UPDATE OR IGNORE `messages` SET `id` = ?,`userId` = ?,`userName` = ?,`groupId` = ?,`groupName` = ?,`timestamp` = ?,`messageType` = ?,`messageContent` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        bindColumns(stmt, value);
        // Position 10 fills the WHERE clause.
        stmt.bindLong(10, value.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by bare id, without needing a Message object.
        return "DELETE FROM messages WHERE id = ?";
      }
    };
  }

  // Binds positions 1 to 9 in the column order of the insert and update statements. Every column
  // is NOT NULL, so nothing is bound as NULL.
  private static void bindColumns(SupportSQLiteStatement stmt, Message value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getUserId());
    stmt.bindString(3, value.getUserName());
    stmt.bindString(4, value.getGroupId());
    stmt.bindString(5, value.getGroupName());
    stmt.bindString(6, value.getTimestamp());
    stmt.bindString(7, value.getMessageType());
    stmt.bindString(8, value.getMessageContent());
    // status is an int column, read back with getInt, and getByStatus treats it as bit flags.
    stmt.bindLong(9, value.getStatus());
  }

  // Reads every row of a SELECT * cursor. Columns are looked up by name, since SELECT * gives no
  // fixed order.
  private static List<Message> readRows(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
    final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "messageContent");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    // The count only sets the capacity, so an empty cursor returns an empty list, never null.
    final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      // Each column is read directly with no null check, since the schema declares all of them NOT
      // NULL.
      _result.add(new Message(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfUserName), _cursor.getString(_cursorIndexOfGroupId), _cursor.getString(_cursorIndexOfGroupName), _cursor.getString(_cursorIndexOfTimestamp), _cursor.getString(_cursorIndexOfMessageType), _cursor.getString(_cursorIndexOfMessageContent), _cursor.getInt(_cursorIndexOfStatus)));
    }
    return _result;
  }

  // Runs a bound SELECT * off the caller's thread and returns its rows, never null.
  private Object queryRows(final RoomSQLiteQuery _statement,
      Continuation<? super List<Message>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed, and the continuation receives the list or the thrown
    // exception.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          // Closing the cursor and releasing the pooled statement happen once per call, on success
          // or failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGroupByGroupId(Continuation<? super List<Message>> $completion) {
    // There is no WHERE clause, so every row of messages is returned.
    final String _sql = "SELECT * FROM messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryRows(_statement, $completion);
  }

  @Override
  public Object getByGroupId(final String groupId, Continuation<? super List<Message>> $completion) {
    final String _sql = "SELECT * FROM messages WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Matches groupId exactly under SQLite's default case-sensitive comparison, and an unknown
    // group yields an empty list.
    _statement.bindString(1, groupId);
    return queryRows(_statement, $completion);
  }

  // Returns the row with this id, or null when there is none.
  @Override
  public Object getById(final long id, Continuation<? super Message> $completion) {
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<Message> _rows = readRows(_cursor);
          // id is the primary key, so the list holds at most one element.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The query runs again each time the tracker reports a change to `messages` while the LiveData
  // has active observers. The statement lives as long as the LiveData, so it is released only when
  // the Callable is collected.
  @Override
  public LiveData<List<Message>> getLiveByGroupId(final String groupId) {
    final String _sql = "SELECT * FROM messages WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, groupId);
    // The table name array tells the tracker which changes refresh this LiveData, and false means
    // the query runs outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          // Only the cursor is closed here, because the same bound statement serves every rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // finalize runs when the garbage collector reclaims the Callable, and the statement goes
        // back to the pool at that point.
        _statement.release();
      }
    });
  }

  // :status appears twice in the query, so the same flags are bound at both positions.
  @Override
  public Object getByStatus(final int status, Continuation<? super List<Message>> $completion) {
    final String _sql = "SELECT * FROM messages WHERE status & ? == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, status);
    // For example, status 3 matches rows holding 3 or 7, since 7 & 3 == 3, but not a row holding
    // 1, since 1 & 3 == 1; status 0 matches every row.
    _statement.bindLong(2, status);
    return queryRows(_statement, $completion);
  }

  @Override
  public Object getByUserId(final String userId, Continuation<? super List<Message>> $completion) {
    final String _sql = "SELECT * FROM messages WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Exact match on userId; an unknown user gives an empty list.
    _statement.bindString(1, userId);
    return queryRows(_statement, $completion);
  }

  @Override
  public Object insertAll(final Message[] messages, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All elements are written in one transaction, so an exception from any element rolls
          // back the whole batch, and an empty array commits nothing.
          insertOrIgnoreAdapter.insert(messages);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the rowid of the inserted or replaced row.
  @Override
  public Object insert(final Message message, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Under OR REPLACE an existing id does not throw, so the returned rowid is the id
          // written: for example 5 for a message with id 5, or a newly assigned id when it was 0.
          long _result = insertOrReplaceAdapter.insertAndReturnId(message);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Message message, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle's row count is ignored, so a missing id or an ignored conflict both complete
          // without error.
          updateAdapter.handle(message);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final long id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally after it
        // ends, so the shared statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        db.beginTransaction();
        try {
          // A missing id deletes nothing and is not an error.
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
  public Object delete(final Message message, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Equivalent to delete(message.getId()), but run through the entity adapter.
          deletionAdapter.handle(message);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No column of messages needs a type converter, and AppDatabase_Impl stores this empty list
    // under MessageDao.
    return Collections.emptyList();
  }
}
