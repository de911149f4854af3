// Stand-in for the system calendar provider (the host's, authority com.android.calendar): keeps rows in memory.
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns

/** One in-memory table per first path segment (calendars, events, reminders); selection and sort are ignored. */
class CalendarProvider : ContentProvider() {
    private val tables = HashMap<String, MutableList<ContentValues>>()

    override fun onCreate() = true

    private fun rows(uri: Uri) = tables.getOrPut(uri.pathSegments[0]) { mutableListOf() }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = rows(uri)
        val id = rows.size + 1L
        rows += ContentValues().apply { values?.let { putAll(it) }; put(BaseColumns._ID, id) }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    @Synchronized
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        val rows = rows(uri)
        val columns = projection ?: (listOf(BaseColumns._ID) + rows.flatMap { it.keySet() }).distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}
