/*
 * Maps Event objects to rows of the Event table and back, exposing each operation as a
 * suspend-style call that takes a Continuation. Writes go through four adapters built once in the
 * constructor, each pairing one SQL statement with its parameter bindings, and each write runs
 * inside a transaction that commits only if the adapter call returns normally. Reads acquire a
 * pooled RoomSQLiteQuery, bind their arguments, run the query through CoroutinesRoom.execute, and
 * copy each cursor row into a new Event, turning SQL NULLs into Java nulls. The cursor and the
 * query are then released in finally. A single RoomDatabase, passed to the constructor, backs
 * every adapter and query.
 */
package com.selreno.bigday.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
 * Implements EventDao on one RoomDatabase. Each overridden method returns whatever
 * CoroutinesRoom.execute returns, which suspends the calling coroutine through the given
 * Continuation and resumes it with the callable's result or exception. Write methods reuse the
 * shared adapters, while read methods build a fresh query on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Shared by all four adapters and every query. Transactions are begun and ended on it directly,
  // so the adapters' statements run inside those transactions.
  private final RoomDatabase db;

  // Insert with REPLACE conflict handling: a row that would break a uniqueness or primary-key
  // constraint replaces the row it collides with, instead of failing. Only insertAll uses it.
  private final EntityInsertionAdapter<Event> insertOrReplaceAdapter;

  // Insert with ABORT conflict handling: a collision makes the statement throw. insert lets that
  // exception propagate, so its transaction is never marked successful and is rolled back.
  private final EntityInsertionAdapter<Event> insertOrAbortAdapter;

  // Deletes by id alone; every other field of the passed Event is ignored. Only deleteEvent uses
  // it.
  private final EntityDeletionOrUpdateAdapter<Event> deletionAdapter;

  // Rewrites all 17 columns of the row whose id matches the Event's id. It binds 18 parameters,
  // and the last one is the WHERE key.
  private final EntityDeletionOrUpdateAdapter<Event> updateAdapter;

  // Builds all four adapters once. Each keeps its SQL text and binding logic, and Room's adapter
  // base reuses one compiled statement across calls rather than compiling one per write. The
  // constructor itself does no database work.
  public EventDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an id of 0 is stored as NULL. If id
        // is the table's integer primary key, SQLite then assigns the next rowid, which lets
        // callers pass 0 for a new Event. Example: if the largest stored id is 5, an Event bound
        // with id 0 lands as id 6, while one bound with id 3 replaces row 3.
        return "INSERT OR REPLACE INTO `Event` (`id`,`calendar_id`,`title`,`organizer`,`event_location`,`description`,`event_color`,`dt_start`,`dt_end`,`event_timezone`,`event_end_timezone`,`duration`,`all_day`,`r_rule`,`r_date`,`ex_rule`,`ex_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Parameter indexes follow the column list in createQuery one for one, so adding or
        // reordering a column means changing both together. id is a primitive long and is bound
        // without a null check. Every other field is boxed or a String and is bound as SQL NULL
        // when absent.
        stmt.bindLong(1, value.getId());
        if (value.getCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCalendarId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getOrganizer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganizer());
        }
        if (value.getEventLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventLocation());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // event_color is bound as an integer, as are calendar_id and all_day. All the remaining
        // fields bind as text.
        if (value.getEventColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEventColor());
        }
        if (value.getDtStart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDtStart());
        }
        if (value.getDtEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDtEnd());
        }
        if (value.getEventTimezone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEventTimezone());
        }
        if (value.getEventEndTimezone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventEndTimezone());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDuration());
        }
        if (value.getAllDay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAllDay());
        }
        if (value.getRRule() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRRule());
        }
        if (value.getRDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRDate());
        }
        if (value.getExRule() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExRule());
        }
        if (value.getExDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExDate());
        }
      }
    };
    // Its bindings are identical to those of the replace adapter; only the conflict clause in the
    // SQL differs, so the two must change together whenever a column is added.
    this.insertOrAbortAdapter = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The id goes through the same nullif(?, 0) as in the replace variant. Under ABORT, an id
        // already in use throws instead of overwriting, while an id of 0 still receives a fresh
        // key.
        return "INSERT OR ABORT INTO `Event` (`id`,`calendar_id`,`title`,`organizer`,`event_location`,`description`,`event_color`,`dt_start`,`dt_end`,`event_timezone`,`event_end_timezone`,`duration`,`all_day`,`r_rule`,`r_date`,`ex_rule`,`ex_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.getId());
        if (value.getCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCalendarId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getOrganizer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganizer());
        }
        if (value.getEventLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventLocation());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getEventColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEventColor());
        }
        if (value.getDtStart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDtStart());
        }
        if (value.getDtEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDtEnd());
        }
        if (value.getEventTimezone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEventTimezone());
        }
        if (value.getEventEndTimezone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventEndTimezone());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDuration());
        }
        if (value.getAllDay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAllDay());
        }
        if (value.getRRule() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRRule());
        }
        if (value.getRDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRDate());
        }
        if (value.getExRule() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExRule());
        }
        if (value.getExDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExDate());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // handle reports how many rows were removed. Deleting an Event whose id is not stored
        // changes nothing and does not throw.
        return "DELETE FROM `Event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Only the key is bound, so an Event carrying just the right id is enough to remove the
        // row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns id, from the same value used in the WHERE clause, so this
        // statement never changes a row's key. An id with no matching row leaves the table
        // untouched and raises no error.
        return "UPDATE OR ABORT `Event` SET `id` = ?,`calendar_id` = ?,`title` = ?,`organizer` = ?,`event_location` = ?,`description` = ?,`event_color` = ?,`dt_start` = ?,`dt_end` = ?,`event_timezone` = ?,`event_end_timezone` = ?,`duration` = ?,`all_day` = ?,`r_rule` = ?,`r_date` = ?,`ex_rule` = ?,`ex_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Parameters 1 through 17 mirror the insert bindings in the same order, and parameter 18
        // is the WHERE clause's id.
        stmt.bindLong(1, value.getId());
        if (value.getCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCalendarId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getOrganizer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganizer());
        }
        if (value.getEventLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventLocation());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getEventColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEventColor());
        }
        if (value.getDtStart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDtStart());
        }
        if (value.getDtEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDtEnd());
        }
        if (value.getEventTimezone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEventTimezone());
        }
        if (value.getEventEndTimezone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventEndTimezone());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDuration());
        }
        if (value.getAllDay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAllDay());
        }
        if (value.getRRule() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRRule());
        }
        if (value.getRDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRDate());
        }
        if (value.getExRule() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExRule());
        }
        if (value.getExDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExDate());
        }
        // The same id fills the WHERE placeholder, and that placeholder is what selects the row to
        // overwrite.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  // Writes the whole array in one transaction through the replace adapter. Either every Event is
  // stored, or, if any insert throws, none are. An empty array opens and commits a transaction
  // that changes nothing. The true argument asks CoroutinesRoom to run the callable as a write
  // transaction.
  @Override
  public Object insertAll(final Event[] events, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only after the insert returns, and endTransaction in
        // finally then commits. If the insert throws, the flag is never set and endTransaction
        // rolls everything back.
        db.beginTransaction();
        try {
          insertOrReplaceAdapter.insert(events);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one Event with ABORT semantics and resumes the caller with the rowid SQLite used. If
  // id is the integer primary key, binding id 42 returns 42, binding 0 returns the key SQLite
  // picked, and binding an id already stored throws with nothing written.
  @Override
  public Object insert(final Event event, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The rowid is captured before the commit; a failing insert never reaches this
          // assignment, so no partial id is returned.
          long _result = insertOrAbortAdapter.insertAndReturnId(event);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row matching the Event's id inside a transaction. The count of removed rows is
  // discarded, so callers cannot tell a missing row from a deleted one.
  @Override
  public Object deleteEvent(final Event event, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Binds the id and executes the DELETE within the transaction opened just above.
          deletionAdapter.handle(event);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites every column of the stored row with the Event's fields, nulls included. A partly
  // filled Event therefore clears any column it leaves empty.
  @Override
  public Object update(final Event event, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handle(event);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every event whose span from start to end covers the given day. SQLite's date() reduces
  // each value to its calendar day, so time of day is ignored on both sides: a row starting at
  // 22:00 on one day and ending at 02:00 the next matches either of those two days. date() yields
  // NULL for text it cannot parse, and a NULL anywhere makes BETWEEN false, so rows with a missing
  // or unparseable dt_start or dt_end are never returned.
  @Override
  public Object getByDate(final String date, Continuation<? super List<Event>> $completion) {
    final String _sql = "SELECT * FROM event WHERE date(?) BETWEEN date(dt_start) AND date(dt_end)";
    // acquire hands out a pooled query object with room for one argument. It must be released
    // after use, which the finally block below does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL, and date(NULL) is NULL, so the query yields an empty list
    // instead of failing.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as text, so the string must be in a form date() parses, such as YYYY-MM-DD,
      // optionally followed by a time.
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read rather than a transaction. The list reaches the caller
    // through $completion.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row. A missing
          // column throws before any row is read. Looking up by name also means SELECT * works
          // whatever order the table stores its columns in.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEventColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_color");
          final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
          final int _cursorIndexOfDtEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_end");
          final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
          final int _cursorIndexOfEventEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_end_timezone");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day");
          final int _cursorIndexOfRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "r_rule");
          final int _cursorIndexOfRDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_date");
          final int _cursorIndexOfExRule = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_rule");
          final int _cursorIndexOfExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_date");
          // The list is sized to the row count up front. An empty result gives an empty list,
          // never null.
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _item;
            final long _tmpId;
            // id is read as a primitive long with no null check. Every other column checks isNull
            // first, so a SQL NULL in an integer column comes back as null rather than 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpCalendarId;
            if (_cursor.isNull(_cursorIndexOfCalendarId)) {
              _tmpCalendarId = null;
            } else {
              // calendar_id, event_color and all_day are read with getInt into Integer values,
              // matching Event's Integer fields.
              _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendarId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOrganizer;
            if (_cursor.isNull(_cursorIndexOfOrganizer)) {
              _tmpOrganizer = null;
            } else {
              _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
            }
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpEventColor;
            if (_cursor.isNull(_cursorIndexOfEventColor)) {
              _tmpEventColor = null;
            } else {
              _tmpEventColor = _cursor.getInt(_cursorIndexOfEventColor);
            }
            final String _tmpDtStart;
            if (_cursor.isNull(_cursorIndexOfDtStart)) {
              _tmpDtStart = null;
            } else {
              _tmpDtStart = _cursor.getString(_cursorIndexOfDtStart);
            }
            final String _tmpDtEnd;
            if (_cursor.isNull(_cursorIndexOfDtEnd)) {
              _tmpDtEnd = null;
            } else {
              _tmpDtEnd = _cursor.getString(_cursorIndexOfDtEnd);
            }
            final String _tmpEventTimezone;
            if (_cursor.isNull(_cursorIndexOfEventTimezone)) {
              _tmpEventTimezone = null;
            } else {
              _tmpEventTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
            }
            final String _tmpEventEndTimezone;
            if (_cursor.isNull(_cursorIndexOfEventEndTimezone)) {
              _tmpEventEndTimezone = null;
            } else {
              _tmpEventEndTimezone = _cursor.getString(_cursorIndexOfEventEndTimezone);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final Integer _tmpAllDay;
            if (_cursor.isNull(_cursorIndexOfAllDay)) {
              _tmpAllDay = null;
            } else {
              _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay);
            }
            final String _tmpRRule;
            if (_cursor.isNull(_cursorIndexOfRRule)) {
              _tmpRRule = null;
            } else {
              _tmpRRule = _cursor.getString(_cursorIndexOfRRule);
            }
            final String _tmpRDate;
            if (_cursor.isNull(_cursorIndexOfRDate)) {
              _tmpRDate = null;
            } else {
              _tmpRDate = _cursor.getString(_cursorIndexOfRDate);
            }
            final String _tmpExRule;
            if (_cursor.isNull(_cursorIndexOfExRule)) {
              _tmpExRule = null;
            } else {
              _tmpExRule = _cursor.getString(_cursorIndexOfExRule);
            }
            final String _tmpExDate;
            if (_cursor.isNull(_cursorIndexOfExDate)) {
              _tmpExDate = null;
            } else {
              _tmpExDate = _cursor.getString(_cursorIndexOfExDate);
            }
            // Constructor arguments follow the same order as the column list in the insert SQL, so
            // a new column needs a matching read here.
            _item = new Event(_tmpId,_tmpCalendarId,_tmpTitle,_tmpOrganizer,_tmpEventLocation,_tmpDescription,_tmpEventColor,_tmpDtStart,_tmpDtEnd,_tmpEventTimezone,_tmpEventEndTimezone,_tmpDuration,_tmpAllDay,_tmpRRule,_tmpRDate,_tmpExRule,_tmpExDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, so the pooled query goes back
          // only after nothing reads from it. Both steps run even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns events whose dt_start lies in the inclusive range from startDate to endDate. dt_end is
  // not consulted, so an event that began before startDate and runs into the range is not
  // returned. BETWEEN compares the strings character by character rather than as parsed dates.
  // With bare day strings as bounds, a dt_start on the end day that carries a time sorts after
  // endDate and is excluded, while one on startDate with a time is included.
  @Override
  public Object getByDate(final String startDate, final String endDate,
      Continuation<? super List<Event>> $completion) {
    final String _sql = "SELECT * FROM event WHERE dt_start BETWEEN ? AND ?";
    // There are two argument slots: index 1 is the lower bound and index 2 the upper, matching the
    // order of the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    // A null for either bound makes BETWEEN evaluate to NULL for every row, so the result is an
    // empty list.
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEventColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_color");
          final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
          final int _cursorIndexOfDtEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_end");
          final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
          final int _cursorIndexOfEventEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_end_timezone");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day");
          final int _cursorIndexOfRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "r_rule");
          final int _cursorIndexOfRDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_date");
          final int _cursorIndexOfExRule = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_rule");
          final int _cursorIndexOfExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_date");
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          // Rows are mapped exactly as in the single-day query; only the SQL and its bound
          // arguments differ between the two.
          while(_cursor.moveToNext()) {
            final Event _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpCalendarId;
            if (_cursor.isNull(_cursorIndexOfCalendarId)) {
              _tmpCalendarId = null;
            } else {
              _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendarId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOrganizer;
            if (_cursor.isNull(_cursorIndexOfOrganizer)) {
              _tmpOrganizer = null;
            } else {
              _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
            }
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpEventColor;
            if (_cursor.isNull(_cursorIndexOfEventColor)) {
              _tmpEventColor = null;
            } else {
              _tmpEventColor = _cursor.getInt(_cursorIndexOfEventColor);
            }
            final String _tmpDtStart;
            if (_cursor.isNull(_cursorIndexOfDtStart)) {
              _tmpDtStart = null;
            } else {
              _tmpDtStart = _cursor.getString(_cursorIndexOfDtStart);
            }
            final String _tmpDtEnd;
            if (_cursor.isNull(_cursorIndexOfDtEnd)) {
              _tmpDtEnd = null;
            } else {
              _tmpDtEnd = _cursor.getString(_cursorIndexOfDtEnd);
            }
            final String _tmpEventTimezone;
            if (_cursor.isNull(_cursorIndexOfEventTimezone)) {
              _tmpEventTimezone = null;
            } else {
              _tmpEventTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
            }
            final String _tmpEventEndTimezone;
            if (_cursor.isNull(_cursorIndexOfEventEndTimezone)) {
              _tmpEventEndTimezone = null;
            } else {
              _tmpEventEndTimezone = _cursor.getString(_cursorIndexOfEventEndTimezone);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final Integer _tmpAllDay;
            if (_cursor.isNull(_cursorIndexOfAllDay)) {
              _tmpAllDay = null;
            } else {
              _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay);
            }
            final String _tmpRRule;
            if (_cursor.isNull(_cursorIndexOfRRule)) {
              _tmpRRule = null;
            } else {
              _tmpRRule = _cursor.getString(_cursorIndexOfRRule);
            }
            final String _tmpRDate;
            if (_cursor.isNull(_cursorIndexOfRDate)) {
              _tmpRDate = null;
            } else {
              _tmpRDate = _cursor.getString(_cursorIndexOfRDate);
            }
            final String _tmpExRule;
            if (_cursor.isNull(_cursorIndexOfExRule)) {
              _tmpExRule = null;
            } else {
              _tmpExRule = _cursor.getString(_cursorIndexOfExRule);
            }
            final String _tmpExDate;
            if (_cursor.isNull(_cursorIndexOfExDate)) {
              _tmpExDate = null;
            } else {
              _tmpExDate = _cursor.getString(_cursorIndexOfExDate);
            }
            _item = new Event(_tmpId,_tmpCalendarId,_tmpTitle,_tmpOrganizer,_tmpEventLocation,_tmpDescription,_tmpEventColor,_tmpDtStart,_tmpDtEnd,_tmpEventTimezone,_tmpEventEndTimezone,_tmpDuration,_tmpAllDay,_tmpRRule,_tmpRDate,_tmpExRule,_tmpExDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resolves to the Event with the given id, or to null when no row has that id. Only the first
  // row is read, so any further rows sharing the id would be ignored.
  @Override
  public Object getById(final long id, Continuation<? super Event> $completion) {
    final String _sql = "SELECT * FROM event WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, so the full range of id values reaches the query unchanged.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Event>() {
      @Override
      public Event call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEventColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_color");
          final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
          final int _cursorIndexOfDtEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_end");
          final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
          final int _cursorIndexOfEventEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_end_timezone");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day");
          final int _cursorIndexOfRRule = CursorUtil.getColumnIndexOrThrow(_cursor, "r_rule");
          final int _cursorIndexOfRDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_date");
          final int _cursorIndexOfExRule = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_rule");
          final int _cursorIndexOfExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_date");
          final Event _result;
          // moveToFirst returns false on an empty result. That is how a missing id becomes the
          // null result below instead of an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpCalendarId;
            if (_cursor.isNull(_cursorIndexOfCalendarId)) {
              _tmpCalendarId = null;
            } else {
              _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendarId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOrganizer;
            if (_cursor.isNull(_cursorIndexOfOrganizer)) {
              _tmpOrganizer = null;
            } else {
              _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
            }
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpEventColor;
            if (_cursor.isNull(_cursorIndexOfEventColor)) {
              _tmpEventColor = null;
            } else {
              _tmpEventColor = _cursor.getInt(_cursorIndexOfEventColor);
            }
            final String _tmpDtStart;
            if (_cursor.isNull(_cursorIndexOfDtStart)) {
              _tmpDtStart = null;
            } else {
              _tmpDtStart = _cursor.getString(_cursorIndexOfDtStart);
            }
            final String _tmpDtEnd;
            if (_cursor.isNull(_cursorIndexOfDtEnd)) {
              _tmpDtEnd = null;
            } else {
              _tmpDtEnd = _cursor.getString(_cursorIndexOfDtEnd);
            }
            final String _tmpEventTimezone;
            if (_cursor.isNull(_cursorIndexOfEventTimezone)) {
              _tmpEventTimezone = null;
            } else {
              _tmpEventTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
            }
            final String _tmpEventEndTimezone;
            if (_cursor.isNull(_cursorIndexOfEventEndTimezone)) {
              _tmpEventEndTimezone = null;
            } else {
              _tmpEventEndTimezone = _cursor.getString(_cursorIndexOfEventEndTimezone);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final Integer _tmpAllDay;
            if (_cursor.isNull(_cursorIndexOfAllDay)) {
              _tmpAllDay = null;
            } else {
              _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay);
            }
            final String _tmpRRule;
            if (_cursor.isNull(_cursorIndexOfRRule)) {
              _tmpRRule = null;
            } else {
              _tmpRRule = _cursor.getString(_cursorIndexOfRRule);
            }
            final String _tmpRDate;
            if (_cursor.isNull(_cursorIndexOfRDate)) {
              _tmpRDate = null;
            } else {
              _tmpRDate = _cursor.getString(_cursorIndexOfRDate);
            }
            final String _tmpExRule;
            if (_cursor.isNull(_cursorIndexOfExRule)) {
              _tmpExRule = null;
            } else {
              _tmpExRule = _cursor.getString(_cursorIndexOfExRule);
            }
            final String _tmpExDate;
            if (_cursor.isNull(_cursorIndexOfExDate)) {
              _tmpExDate = null;
            } else {
              _tmpExDate = _cursor.getString(_cursorIndexOfExDate);
            }
            _result = new Event(_tmpId,_tmpCalendarId,_tmpTitle,_tmpOrganizer,_tmpEventLocation,_tmpDescription,_tmpEventColor,_tmpDtStart,_tmpDtEnd,_tmpEventTimezone,_tmpEventEndTimezone,_tmpDuration,_tmpAllDay,_tmpRRule,_tmpRDate,_tmpExRule,_tmpExDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resolves to one more than the largest stored id. For example, with ids 3 and 7 stored it gives
  // 8, and gaps left by deleted rows are not reused. On an empty table max(id) is NULL, and NULL+1
  // stays NULL, so the result is null rather than 1. The value is read with getInt into an
  // Integer.
  @Override
  public Object getNextId(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT (max(id)+1) FROM event";
    // The query has no arguments to bind, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always yields one row, so moveToFirst succeeds. The else
          // branch covers only a cursor that somehow has no rows.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the single computed column. It is read by position because the
            // expression has no alias to look it up by name.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every Event field maps directly to a SQLite integer or text
  // column. This DAO therefore needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
