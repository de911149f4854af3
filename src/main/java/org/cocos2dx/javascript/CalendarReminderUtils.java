/*
 * Adds a titled event with a one-minute alert to the device calendar through the calendar content
 * provider. insertCalendarEvent is the only public entry point. It returns early without calendar
 * permission. It then gets a calendar id from checkAndAddCalendarAccount, which reuses the first
 * existing calendar row or creates one as a sync adapter and queries again. The event row is
 * inserted before the reminder row because the reminder needs the new event id. Failures are
 * logged or swallowed, so callers get no result.
 */
package org.cocos2dx.javascript;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;

import com.obvadex.library.common.permissions.PermissionUtils;

public class CalendarReminderUtils {
    // 获取日历账户的URL
    private static final String CALENDAR_URL = "content://com.android.calendar/calendars";
    /**
     * Events table; each inserted event points back to a calendar row via CALENDAR_ID.
     */
    private static final String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    /**
     * Reminders table; each row points to an event via EVENT_ID.
     */
    private static final String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";


    /**
     * The account name and type are written into the calendar row and also passed as sync-adapter
     * query parameters, so both places use the same constants.
     */
    private static final String CALENDARS_NAME = "";
    private static final String CALENDARS_ACCOUNT_NAME = "";
    private static final String CALENDARS_ACCOUNT_TYPE = "";
    private static final String CALENDARS_DISPLAY_NAME = "";

    /**
     * 添加日历账户
     */
    private static long addCalendarAccount(Context context) {

        // android.icu.util.TimeZone exists only from API 24, so the zone is read only there, and
        // the later put is guarded by the same check.
        TimeZone timeZone = null;
        // 获取时区
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            timeZone = TimeZone.getDefault();
        }
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.CalendarEntity.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.CalendarEntity.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.CalendarEntity.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.CalendarEntity.VISIBLE, 1);
        value.put(CalendarContract.CalendarEntity.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.CalendarEntity.CALENDAR_ACCESS_LEVEL, CalendarContract.CalendarEntity.CAL_ACCESS_OWNER);
        value.put(CalendarContract.CalendarEntity.SYNC_EVENTS, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            value.put(CalendarContract.CalendarEntity.CALENDAR_TIME_ZONE, timeZone.getID());
        }
        value.put(CalendarContract.CalendarEntity.OWNER_ACCOUNT, "");
        value.put(CalendarContract.CalendarEntity.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDAR_URL);
        // Inserting into the calendars table needs a sync-adapter caller, which is marked by
        // CALLER_IS_SYNCADAPTER plus the account name and type.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.CalendarEntity.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.CalendarEntity.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // Returns -1 when the provider rejects the insert; otherwise returns the id parsed from
        // the last segment of the returned URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 检查是否存在现有账户，存在则返回账户id，否则添加账户，添加失败返回-1
     */
    private static int checkAndAddCalendarAccount(Context context) {
        // A negative id means the query returned null or no rows.
        int oldId = checkCalendarAccount(context);
        Log.d("debugli", "oldId:" + oldId);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            Log.d("debugli", "addId:" + addId);
            if (addId >= 0) {
                // Queries again instead of returning addId. The table had no rows before the
                // insert, so the first row is now the new calendar.
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查是否存在账户
     */
    private static int checkCalendarAccount(Context context) {
        Log.d("debugli", "checkCalendarAccount");
        // Queries every calendar with no filter; only the first row is used.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null, null, null, null);
        Log.d("debugli", "userCursor:" + userCursor);
        try {
            if (userCursor == null) {//查询返回空值
                return -1;
            }
            int count = userCursor.getCount();
            if (count > 0) {//存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor on every return path, including the early -1
            // returns.
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }


    /**
     * 插入日历事项事件
     *
     * @param title   插入事件标题
     * @param timeOne 事件开始时间
     * @param timeTwo 事件结束时间
     */
    public static void insertCalendarEvent(Context context, String title, long timeOne, long timeTwo) {
        boolean isGrantedStoragePermission = PermissionUtils.checkStoragePermission(context); //检测是否开启权限
        Log.d("debugli", "insertCalendarEvent, isGrantedStoragePermission:" + !isGrantedStoragePermission);
        // Without calendar permission, nothing is inserted and nothing is reported.
        if (context == null || !PermissionUtils.checkCalendarPermission(context)) {
            Log.d("debugli", "return");
            return;
        }

        int calId = checkAndAddCalendarAccount(context); // 获取日历账户的id
        // For example, if the query returned no rows and the account insert returned null, calId
        // is -1 and no event is written.
        if (calId < 0) { // 获取账户id失败直接返回，添加日历事件失败
            return;
        }

        try {
            ContentValues event = new ContentValues();
            // Start and end times are epoch milliseconds and are stored as given.
            event.put(CalendarContract.Events.DTSTART, timeOne);
            event.put(CalendarContract.Events.DTEND, timeTwo);
            event.put(CalendarContract.Events.TITLE, title);
            // 插入账户的id
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.EVENT_LOCATION, "【示例游戏】");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            }
            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
            // The event id is taken from the last path segment of the insert result; 0 is only
            // logged and the reminder is still attempted.
            long id = ContentUris.parseId(newEvent);
            if (id == 0) {
                Log.d(AppConst.TAG + "--debugli", "日历提醒插入失败");
            }
            // 把事件提醒插入reminders表
            ContentValues values = new ContentValues();
            // Links the reminder to the event just inserted.
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            // 提前1分钟有提醒
            values.put(CalendarContract.Reminders.MINUTES, 1);
            // METHOD_ALERT asks for an on-screen alert rather than another delivery method.
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
            if (uri == null || ContentUris.parseId(uri) == 0) {
                Log.d("debugli", "提醒失败");
            }
            Log.d(AppConst.TAG + "--debugli", "提醒成功");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
