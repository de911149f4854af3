/*
 * Runs CalendarReminderUtils.insertCalendarEvent against a CalendarProvider registered under the
 * com.android.calendar authority, then reads the calendars, events and reminders tables back. Each
 * test grants permissions through the application shadow before inserting. It then checks which
 * rows exist and how they link: each event points at a calendar, and each reminder points at its
 * event.
 */
package org.cocos2dx.javascript

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_CALENDAR
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentUris
import android.content.ContentValues
import android.database.DatabaseUtils
import android.net.Uri
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.android.providers.calendar.CalendarProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CalendarReminderTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        // Registered in init, so every test instance has the provider before its first insert or
        // query.
        Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
    }

    private fun uri(table: String) = Uri.parse("content://com.android.calendar/$table")

    /**
     * Copies every row, with all columns, into its own ContentValues; use closes the cursor
     * afterwards.
     */
    private fun rows(table: String) = app.contentResolver.query(uri(table), null, null, null, null)!!.use { c ->
        List(c.count) { c.moveToPosition(it); ContentValues().apply { DatabaseUtils.cursorRowToContentValues(c, this) } }
    }

    private fun insert(vararg granted: String) {
        shadowOf(app).grantPermissions(*granted)
        // The event runs from 1,000 ms to 61,000 ms after the epoch, so it lasts one minute.
        CalendarReminderUtils.insertCalendarEvent(app, "Daily gift", 1_000L, 61_000L)
    }

    @Test
    fun eventAndItsReminderAreStoredInANewAccount() {
        insert(READ_CALENDAR, WRITE_CALENDAR)
        // single() also asserts that exactly one event was stored.
        val event = rows("events").single()
        // With no calendar present beforehand, the insert must create exactly one calendar, and
        // the event must point to it.
        assertEquals(rows("calendars").single().getAsLong(Calendars._ID), event.getAsLong(Events.CALENDAR_ID))
        assertEquals("Daily gift", event.getAsString(Events.TITLE))
        assertEquals(1_000L, event.getAsLong(Events.DTSTART))
        assertEquals(61_000L, event.getAsLong(Events.DTEND))
        assertTrue(event.getAsString(Events.EVENT_LOCATION).isNotBlank())
        assertEquals(TimeZone.getDefault().id, event.getAsString(Events.EVENT_TIMEZONE))
        val reminder = rows("reminders").single()
        assertEquals(event.getAsLong(Events._ID), reminder.getAsLong(Reminders.EVENT_ID))
        // One reminder, 1 minute ahead, using the alert method.
        assertEquals(1, reminder.getAsInteger(Reminders.MINUTES))
        assertEquals(Reminders.METHOD_ALERT, reminder.getAsInteger(Reminders.METHOD))
    }

    @Test
    fun withoutCalendarPermissionNothingIsInserted() {
        // Read permissions without WRITE_CALENDAR must leave all three tables empty.
        insert(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_CALENDAR)
        // A call with a null context must neither throw nor store anything.
        CalendarReminderUtils.insertCalendarEvent(null, "Daily gift", 1_000L, 61_000L)
        assertEquals(0, rows("calendars").size + rows("events").size + rows("reminders").size)
    }

    @Test
    fun anExistingAccountIsReused() {
        // Adds a calendar with only an account name before inserting, so the insert must reuse it
        // and must not add a second calendar.
        val id = ContentUris.parseId(app.contentResolver.insert(uri("calendars"), ContentValues().apply {
            put(Calendars.ACCOUNT_NAME, "player")
        })!!)
        insert(READ_CALENDAR, WRITE_CALENDAR)
        assertEquals(1, rows("calendars").size)
        assertEquals(id, rows("events").single().getAsLong(Events.CALENDAR_ID))
    }
}
