/*
 * Exercises the Room DAOs against an in-memory AppDatabase that is built before each test and
 * closed after it, so no rows carry over between tests. Event, message and bookmark DAOs are
 * checked for insert ids, updates, deletes and lookups by id, date, status or group. Message
 * status is a bit set built by or-ing MessageStatus flags, and status queries are checked against
 * combined values.
 */
package com.selreno.bigday.db

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selreno.bigday.MessageStatus.INBOX
import com.selreno.bigday.MessageStatus.OUTBOX
import com.selreno.bigday.MessageStatus.OUTGOING
import com.selreno.bigday.MessageStatus.RECEIVED
import com.selreno.bigday.MessageStatus.SENT
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        // Queries run on the calling thread, so idling the main looper delivers every LiveData value.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .build()
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * End defaults to start; equal helper calls build equal rows, so a stored row can be compared
     * with copy(id = returned id).
     */
    private fun event(start: String, end: String = start) =
        Event(title = "Title", description = "Desc", dtStart = start, dtEnd = end, eventTimezone = "UTC")

    /**
     * Id 0 is passed, and each test compares the stored row with copy(id = id returned by insert).
     */
    private fun message(groupId: String, status: Int) =
        Message(0, "u1", "Ann", groupId, "Group", "2024-03-15 09:00:00:000", "USR_GRP", "{}", status)

    @Test
    fun localEventsInsertUpdateGetDelete() = runBlocking {
        val dao = db.eventDao()
        val id = dao.insert(event("2024-03-15 09:00"))
        val otherId = dao.insert(event("2024-03-15 09:00"))
        assertNotEquals(0L, id)
        // Two identical events still get distinct, nonzero ids.
        assertNotEquals(id, otherId)
        assertEquals(event("2024-03-15 09:00").copy(id = id), dao.getById(id))

        dao.update(dao.getById(id).copy(title = "Changed", dtEnd = "2024-03-15 10:00"))
        assertEquals("Changed" to "2024-03-15 10:00", dao.getById(id).let { it.title to it.dtEnd })
        // The update changes only its own row.
        assertEquals("Title", dao.getById(otherId).title)

        dao.deleteEvent(dao.getById(id))
        // getById returns null once the row is gone.
        assertNull(dao.getById(id))
    }

    @Test
    fun localEventsByDate() = runBlocking {
        val dao = db.eventDao()
        // Four boundary rows: one minute before March, March's first minute (spanning into the
        // 3rd), March's last minute, and April's first minute.
        dao.insert(event("2024-02-29 23:59"))
        val firstDay = dao.insert(event("2024-03-01 00:00", "2024-03-03 10:00"))
        val lastDay = dao.insert(event("2024-03-31 23:59"))
        dao.insert(event("2024-04-01 00:00"))
        // month range: starts inside the bounds, both ends included
        assertEquals(listOf(firstDay, lastDay), dao.getByDate("2024-03-01 00:00", "2024-03-31 23:59").map { it.id })
        // one day: every event whose span covers it, whatever the time of day
        assertEquals(listOf(firstDay), dao.getByDate("2024-03-02 18:30").map { it.id })
    }

    @Test
    fun messagesByStatusFlags() = runBlocking {
        val dao = db.messageDao()
        val pending = OUTBOX.flag or OUTGOING.flag
        val id = dao.insert(message("g1", pending))
        dao.insert(message("g1", OUTBOX.flag or SENT.flag))
        dao.insert(message("g2", INBOX.flag or RECEIVED.flag))
        // Only the row with exactly the pending combination is returned; the SENT and INBOX rows
        // are excluded.
        assertEquals(listOf(message("g1", pending).copy(id = id)), dao.getByStatus(pending))

        // MessagingWorker's mark as sent: OUTGOING off, SENT on
        val sent = dao.getById(id)
        // xor clears OUTGOING only because it is set here; on a row without it, xor would set it.
        dao.update(sent.copy(status = (sent.status xor OUTGOING.flag) or SENT.flag))
        assertEquals(emptyList<Message>(), dao.getByStatus(pending))
        // The updated row and the row inserted as sent now share OUTBOX | SENT.
        assertEquals(2, dao.getByStatus(OUTBOX.flag or SENT.flag).size)
        // A missing id returns null.
        assertNull(dao.getById(id + 100))
    }

    @Test
    fun liveMessagesOfGroup() {
        val dao = db.messageDao()
        runBlocking {
            dao.insert(message("g1", INBOX.flag))
            dao.insert(message("g2", INBOX.flag))
        }
        var seen: List<Message>? = null
        dao.getLiveByGroupId("g1").observeForever { seen = it }
        // With queries run inline, idling the main looper delivers the first LiveData list.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("g1"), seen?.map { it.groupId })

        // The new insert makes the live query emit again, and the next idle delivers the two-row
        // list.
        runBlocking { dao.insert(message("g1", INBOX.flag)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("g1", "g1"), seen?.map { it.groupId })
    }

    @Test
    fun bookmarksInsertGetDeleteById() = runBlocking {
        val dao = db.bookmarkDao()
        val bookmark = Bookmark(0, "ref1", "GROUP", 1700000000000L, null, "{\"title\":\"T\"}")
        val id = dao.insert(bookmark)
        assertEquals(bookmark.copy(id = id), dao.getById(id))

        // Deletion goes by id alone, and afterwards getAll is empty.
        dao.delete(id)
        assertNull(dao.getById(id))
        assertEquals(emptyList<Bookmark>(), dao.getAll())
    }
}
