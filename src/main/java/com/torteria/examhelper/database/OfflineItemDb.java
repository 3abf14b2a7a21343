/*
 * Keeps a table of offline study materials, keyed by pid, in a database the caller owns and passes
 * to every method. This class never opens or creates that database; it only exposes the create and
 * drop statements through getCreateSql and getDropSql for the owner to run. save inserts or
 * updates a row together with its secret. getAll reads all rows back into StudyMaterial objects
 * without the secret, and getSecret fetches that one column by row id. clear empties the table.
 */
package com.torteria.examhelper.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torteria.examhelper.model.StudyMaterial;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OfflineItemDb {

    private final String idColumn;
    private final String pidColumn;
    private final String nameColumn;
    private final String imageColumn;
    private final String pathColumn;
    private final String sizeColumn;
    private final String instructionColumn;
    private final String priceColumn;
    private final String secretColumn;
    private final String tableName;
    private final String createSql;
    private final String dropSql;

    public OfflineItemDb() {
        this.idColumn = "id";
        this.pidColumn = "pid";
        this.nameColumn = "name";
        this.imageColumn = "image";
        this.pathColumn = "path";
        this.sizeColumn = "size";
        this.instructionColumn = "instruction";
        this.priceColumn = "price";
        this.secretColumn = "secret";
        this.tableName = "offline";
        // The column order fixes the cursor positions: 0 id, 1 pid, 2 name, 3 image, 4 path, 5
        // size, 6 instruction, 7 price, 8 secret. getAll reads columns by these indices.
        this.createSql = "CREATE TABLE "+tableName+" ("+idColumn+" INTEGER PRIMARY KEY,"+pidColumn+" TEXT,"+nameColumn+" TEXT,"+
        imageColumn+" TEXT,"+pathColumn+" TEXT,"+sizeColumn+" LONG,"+instructionColumn+" TEXT,"+priceColumn+" REAL,"+secretColumn+" TEXT)";
        this.dropSql= "DROP TABLE IF EXISTS "+tableName;
    }

    public final String getCreateSql() {
        return createSql;
    }

    public final String getDropSql() {
        return dropSql;
    }

    /**
     * Upserts by pid. If rows with this pid exist, the first one returned is overwritten in place
     * and keeps its id; otherwise a new row is inserted and SQLite assigns its id. Insert
     * exceptions are printed and swallowed, so the caller is not told when a save fails.
     */
    public final void save(SQLiteDatabase sqLiteDatabase, StudyMaterial studyItem, String secret) {
        Intrinsics.checkParameterIsNotNull(sqLiteDatabase, "sqLiteDatabase");
        Intrinsics.checkParameterIsNotNull(studyItem, "studyItem");
        Intrinsics.checkParameterIsNotNull(secret, "secret");
        // pid goes in as a bound argument rather than being concatenated into the SQL text.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT "+idColumn+" FROM "+tableName+" WHERE "+pidColumn+" = ?",
                new String[]{String.valueOf(studyItem.getPid())});
        ContentValues values = new ContentValues();
        values.put(pidColumn, studyItem.getPid());
        values.put(nameColumn, studyItem.getName());
        values.put(imageColumn, studyItem.getImage());
        values.put(pathColumn, studyItem.getPath());
        values.put(sizeColumn, studyItem.getSize());
        values.put(instructionColumn, studyItem.getInstruction());
        values.put(priceColumn, studyItem.getPrice());
        values.put(secretColumn, secret);
        Intrinsics.checkExpressionValueIsNotNull(cursor, "cursor");
        // Only the first matching row is updated; any other rows with the same pid stay unchanged.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int id = cursor.getInt(0);
            sqLiteDatabase.update(tableName, values, idColumn+" = ?", new String[]{String.valueOf(id)});
        } else {
            try {
                sqLiteDatabase.insertOrThrow(tableName, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The lookup cursor is closed on both branches, after the update or insert.
        cursor.close();
    }

    /**
     * The query has no ORDER BY, so rows come back in no guaranteed order. The secret at index 8
     * is not read. name and path must be non-null, or the checks below throw.
     */
    public final ArrayList<StudyMaterial> getAll(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkParameterIsNotNull(sqLiteDatabase, "sqLiteDatabase");
        ArrayList<StudyMaterial> studyItems = new ArrayList<StudyMaterial>();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + tableName, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(0);
                    String pid = cursor.getString(1);
                    String name = cursor.getString(2);
                    String url = cursor.getString(3);
                    String path = cursor.getString(4);
                    long size = cursor.getLong(5);
                    String instruction = cursor.getString(6);
                    float price = cursor.getFloat(7);
                    Intrinsics.checkExpressionValueIsNotNull(name, "name");
                    Intrinsics.checkExpressionValueIsNotNull(path, "path");
                    StudyMaterial studyItem = new StudyMaterial(name, path);
                    studyItem.setPid(pid);
                    // The row id set here is the value getSecret expects as its id argument.
                    studyItem.setId(id);
                    studyItem.setImage(url);
                    studyItem.setSize(size);
                    studyItem.setInstruction(instruction);
                    studyItem.setPrice(price);
                    studyItems.add(studyItem);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return studyItems;
    }

    /**
     * Deletes every row but leaves the table in place.
     */
    public final void clear(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkParameterIsNotNull(sqLiteDatabase, "sqLiteDatabase");
        sqLiteDatabase.delete(tableName, null, null);
    }

    /**
     * Looks up the secret by row id, the value getAll stores with setId, not by pid. A secret
     * stored as null makes the final check throw.
     */
    public final String getSecret(SQLiteDatabase sqLiteDatabase, long id) {
        Intrinsics.checkParameterIsNotNull(sqLiteDatabase, "sqLiteDatabase");
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT "+secretColumn+" FROM "+tableName+" WHERE "+idColumn+" = "+id, null);
        cursor.moveToFirst();
        String secret = cursor.getString(0);
        cursor.close();
        Intrinsics.checkExpressionValueIsNotNull(secret, "secret");
        return secret;
    }
}
