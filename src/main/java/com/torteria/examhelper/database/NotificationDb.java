/*
 * Stores received notifications in one SQLite table inside notification.db, one row per ExamInfo.
 * Rows are written by insert (or its alias insert2). They are read back newest first by getAll, or
 * one at a time by getById. After that, only the visited flag changes, through updateVisited.
 * SQLite assigns each row id, and the id travels in ExamInfo's correctCount field, so
 * updateVisited addresses the right row only for objects built by getAll or getById. The readers
 * use column positions, so they depend on the column order in createSql.
 */
package com.torteria.examhelper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torteria.examhelper.model.ExamInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The database is opened lazily by getReadableDatabase or getWritableDatabase, which run onCreate
 * the first time the file is missing.
 */
public final class NotificationDb extends SQLiteOpenHelper {

    private final String tableName;

    private final String idColumn;

    private final String titleColumn;

    private final String descColumn;

    private final String dateColumn;

    private final String typeColumn;

    private final String imageColumn;

    private final String webColumn;

    private final String visitedColumn;

    private String createSql;
    private String dropSql;

    public NotificationDb(Context context) {
        // Version 1. Raising it makes onUpgrade drop and recreate the table, which discards every
        // stored notification.
        super(context, "notification.db", null, 1);
        Intrinsics.checkParameterIsNotNull(context, "context");
        tableName = "notifications";
        idColumn = "id";
        titleColumn = "title";
        descColumn = "desc";
        dateColumn = "date";
        typeColumn = "type";
        imageColumn = "image";
        webColumn = "web";
        visitedColumn = "visited";
        // id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out. The column
        // order here fixes the cursor indices 0 to 7 read by getAll and getById.
        createSql = "CREATE TABLE " + tableName + "( " + idColumn + " INTEGER PRIMARY KEY," + titleColumn+" TEXT," +
                descColumn+" TEXT," + dateColumn+" TEXT," + typeColumn+" INTEGER," + imageColumn+" TEXT," +
                webColumn+" TEXT," + visitedColumn+" BOOLEAN)";
        dropSql = "DROP TABLE IF EXISTS " + tableName;

    }

    /** Name the push handler stores a received notification with. */
    public final void insert2(ExamInfo notification) {
        insert(notification);
    }

    /**
     * Leaves id out so SQLite picks the next one. ExamInfo fields are reused as storage:
     * totalCount goes to type, status to image, result to web, and completed to visited, which is
     * stored as 1 or 0.
     */
    public final void insert(ExamInfo notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        ContentValues values = new ContentValues();
        values.put(titleColumn, notification.getTitle());
        values.put(descColumn, notification.getDescription());
        values.put(dateColumn, notification.getDate());
        values.put(typeColumn, notification.getTotalCount());
        values.put(imageColumn, notification.getStatus());
        values.put(webColumn, notification.getResult());
        values.put(visitedColumn, notification.isCompleted());
        this.getWritableDatabase().insert(tableName, null, values);
    }

    /**
     * Writes only the visited column, on the row whose id equals the notification's correctCount.
     * An id that matches no row updates zero rows and raises no error.
     */
    public final void updateVisited(ExamInfo notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        ContentValues args = new ContentValues();
        args.put(visitedColumn, notification.isCompleted());
        this.getWritableDatabase().update(tableName, args, idColumn + "=?", new String[]{String.valueOf(notification.getCorrectCount())});
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db != null) {
            db.execSQL(createSql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db != null) {
            db.execSQL(dropSql);
        }
        // This runs outside the null check, so onCreate gets the same db and applies its own null
        // guard.
        this.onCreate(db);
    }

    /**
     * Returns every row with the highest id first, so the most recently inserted notification
     * comes first. An empty table yields an empty list.
     */
    public final ArrayList<ExamInfo> getAll() {
        ArrayList<ExamInfo> notifications = new ArrayList<>();
        Cursor cursor = this.getReadableDatabase().query(tableName, null, null, null, null,
                null, idColumn + " DESC");
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String title = cursor.getString(1);
                String desc = cursor.getString(2);
                String date = cursor.getString(3);
                int type = cursor.getInt(4);
                String image = cursor.getString(5);
                String web = cursor.getString(6);
                // These checks throw if title, description or date was stored as null, because
                // ExamInfo is constructed from them.
                Intrinsics.checkExpressionValueIsNotNull(title, "title");
                Intrinsics.checkExpressionValueIsNotNull(desc, "desc");
                Intrinsics.checkExpressionValueIsNotNull(date, "date");
                ExamInfo notification = new ExamInfo(title, desc, date);
                // visited was written from a boolean as 1 or 0, so only 1 reads back as true.
                boolean visited = cursor.getInt(7) == 1;
                // Puts the row id back into correctCount, the field updateVisited matches against.
                notification.setCorrectCount(id);
                notification.setTotalCount(type);
                notification.setStatus(image);
                notification.setResult(web);
                notification.setCompleted(visited);
                notifications.add(notification);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notifications;
    }

    /**
     * Returns null when no row has this id. Otherwise it builds the ExamInfo with the same column
     * mapping as getAll.
     */
    public final ExamInfo getById(int id) {
        ExamInfo result = null;
        Cursor cursor = this.getReadableDatabase().query(tableName, null, idColumn+"=?",
                new String[]{String.valueOf(id)}, null, null, null);
        if (cursor.moveToFirst()) {
            int rowId = cursor.getInt(0);
            String title = cursor.getString(1);
            String desc = cursor.getString(2);
            String date = cursor.getString(3);
            int type = cursor.getInt(4);
            String image = cursor.getString(5);
            String web = cursor.getString(6);
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            Intrinsics.checkExpressionValueIsNotNull(desc, "desc");
            Intrinsics.checkExpressionValueIsNotNull(date, "date");
            ExamInfo notification = new ExamInfo(title, desc, date);
            boolean visited = cursor.getInt(7) == 1;
            notification.setCorrectCount(rowId);
            notification.setTotalCount(type);
            notification.setStatus(image);
            notification.setResult(web);
            notification.setCompleted(visited);
            result = notification;
        }
        cursor.close();
        return result;
    }
}
