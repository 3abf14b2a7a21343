/*
 * Keeps offline study items in the SQLite file exam_helper.db. Each public method opens a readable
 * or writable database and passes it to the matching method of the studyTable helper. That helper
 * also supplies the create and drop SQL used by onCreate and onUpgrade.
 */
package com.torteria.examhelper.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torteria.examhelper.model.StudyMaterial;

import java.util.ArrayList;

public final class ExamDatabase extends SQLiteOpenHelper {

    private final OfflineItemDb studyTable = new OfflineItemDb();


    public ExamDatabase(Context context) {
        super(context, "exam_helper.db", null, 2);
    }

    public final void saveStudyItem(StudyMaterial studyItem, String secret) {
        SQLiteDatabase db = this.getWritableDatabase();

        studyTable.save(db, studyItem, secret);

    }

    public final ArrayList<StudyMaterial> loadStudyItems() {
        SQLiteDatabase db = this.getReadableDatabase();

        return studyTable.getAll(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both onCreate and onUpgrade throw NullPointerException on a null database instead of
        // skipping the SQL.
        if (db == null) {
            throw new NullPointerException();
        }
        db.execSQL(this.studyTable.getCreateSql());

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) {
            throw new NullPointerException();
        }
        // Any version change drops the table and recreates it, so stored items are lost.
        db.execSQL(this.studyTable.getDropSql());

        this.onCreate(db);
    }

    public final String getSecret(long itemId) {
        SQLiteDatabase db = this.getReadableDatabase();

        return studyTable.getSecret(db, itemId);
    }

    public final void clearStudyItems() {
        SQLiteDatabase db = this.getWritableDatabase();

        studyTable.clear(db);
    }

    /** Name the logout path clears the offline items with. */
    public final void clearAll() {
        clearStudyItems();
    }
}
