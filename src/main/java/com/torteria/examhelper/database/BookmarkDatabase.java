/*
 * Stores bookmarked questions in one SQLite table, one row per question, with a UNIQUE uid built
 * from the question's id followed by its text. add flattens a Question into columns, and contains
 * and remove find a row by rebuilding the same uid. loadAll rebuilds Question objects by reading
 * columns by position, so its indices depend on the column order written in onCreate. English,
 * Hindi and image options each need at least four entries, and a fifth is stored only when
 * present.
 */
package com.torteria.examhelper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torteria.examhelper.model.Question;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkDatabase extends SQLiteOpenHelper {
    private final String tableName = "bookmarks";

    /**
     * Column names. Their order in onCreate's CREATE TABLE fixes the cursor indices loadAll reads:
     * id 0, uid 1, qes 2, qesHi 3, corr 4, qImg 5, sol 6, st 7, op1e to op5e 8 to 12, op1h to op5h
     * 13 to 17, op1i to op5i 18 to 22, sub 23, res 24.
     */
    private final String idColumn = "id";
    private final String uidColumn = "uid";
    private final String qesColumn = "qes";
    private final String qesHiColumn = "qesHi";
    private final String qImageColumn = "qImg";
    private final String correctColumn = "corr";
    private final String solutionColumn = "sol";
    private final String statusColumn = "st";
    private final String subjectColumn = "sub";

    private final String option1eColumn = "op1e";
    private final String option2eColumn = "op2e";
    private final String option3eColumn = "op3e";
    private final String option4eColumn = "op4e";
    private final String option5eColumn = "op5e";

    private final String option1hColumn = "op1h";
    private final String option2hColumn = "op2h";
    private final String option3hColumn = "op3h";
    private final String option4hColumn = "op4h";
    private final String option5hColumn = "op5h";

    private final String option1iColumn = "op1i";
    private final String option2iColumn = "op2i";
    private final String option3iColumn = "op3i";
    private final String option4iColumn = "op4i";
    private final String option5iColumn = "op5i";


    public BookmarkDatabase(Context context) {
        // Version 2. Raising it runs onUpgrade, which drops the table and loses every bookmark.
        super(context, "bookmarks.db", null, 2);
    }


    /**
     * getOptions(), getOptionsHindi() and getOptionImages() must each return at least four
     * entries, or an exception is thrown before anything is inserted.
     */
    public final void add(Question testItem) {
        ContentValues values = new ContentValues();

        // The uid joins id and text as a string, so id 7 and "What is 2+2?" give "7What is 2+2?".
        // contains and remove rebuild it the same way, so a bookmark is found again only while
        // both stay unchanged.
        values.put(uidColumn, testItem.getId() + testItem.getQuestion());
        values.put(qesColumn, testItem.getQuestion());
        values.put(qesHiColumn, testItem.getQuestionHindi());
        values.put(correctColumn, testItem.getCorrect());
        values.put(qImageColumn, testItem.getQuestionImage());
        values.put(solutionColumn, testItem.getSolution());
        values.put(statusColumn, testItem.getStatus());

        values.put(option1eColumn, testItem.getOptions()[0]);
        values.put(option2eColumn, testItem.getOptions()[1]);
        values.put(option3eColumn, testItem.getOptions()[2]);
        values.put(option4eColumn, testItem.getOptions()[3]);

        // The fifth entry is written only when the array has one; otherwise op5e stays NULL, which
        // loadAll reads as a four-option question.
        if (testItem.getOptions().length > 4) {
            values.put(option5eColumn, testItem.getOptions()[4]);
        }

        values.put(option1hColumn, testItem.getOptionsHindi() != null ? testItem.getOptionsHindi()[0] : null);
        values.put(option2hColumn, testItem.getOptionsHindi() != null ? testItem.getOptionsHindi()[1] : null);
        values.put(option3hColumn, testItem.getOptionsHindi() != null ? testItem.getOptionsHindi()[2] : null);
        values.put(option4hColumn, testItem.getOptionsHindi() != null ? testItem.getOptionsHindi()[3] : null);

        // A null Hindi array passes the ternaries above as NULL values but stops here with a
        // NullPointerException, so no row is inserted.
        String[] hindiOptions = testItem.getOptionsHindi();
        if (hindiOptions == null) {
            throw new NullPointerException();
        }

        if (hindiOptions.length > 4) {
            values.put(option5hColumn, testItem.getOptionsHindi() != null ? testItem.getOptionsHindi()[4] : null);
        }

        values.put(option1iColumn, testItem.getOptionImages() != null ? testItem.getOptionImages()[0] : null);
        values.put(option2iColumn, testItem.getOptionImages() != null ? testItem.getOptionImages()[1] : null);
        values.put(option3iColumn, testItem.getOptionImages() != null ? testItem.getOptionImages()[2] : null);
        values.put(option4iColumn, testItem.getOptionImages() != null ? testItem.getOptionImages()[3] : null);

        String[] optionImages = testItem.getOptionImages();
        if (optionImages == null) {
            throw new NullPointerException();
        }

        if (optionImages.length > 4) {
            values.put(option5iColumn, testItem.getOptionImages() != null ? testItem.getOptionImages()[4] : null);
        }

        values.put(subjectColumn, testItem.getSubject());
        values.put("res", testItem.getResPath());
        SQLiteDatabase db = this.getWritableDatabase();

        // uid is UNIQUE, so adding a question that is already bookmarked makes insertOrThrow
        // throw. The catch only prints the stack trace, and the existing row is kept.
        try {
            db.insertOrThrow(tableName, null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean contains(Question testItem) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The uid is passed as a bound argument, so question text with quotes cannot alter the
        // SQL.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE " + uidColumn + " = ?", new String[]{testItem.getId() + testItem.getQuestion()});

        boolean result = cursor.getCount() > 0;

        cursor.close();
        return result;
    }

    public final void remove(Question testItem) {
        SQLiteDatabase db = this.getWritableDatabase();

        // When no row matches the uid, nothing is deleted and no error is raised.
        db.delete(tableName, this.uidColumn + "=?", new String[]{testItem.getId() + testItem.getQuestion()});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite fills it with the row id because add never
        // supplies it.
        String sql = "CREATE TABLE " + tableName + " ( " + idColumn + " INTEGER PRIMARY KEY, " + uidColumn + " TEXT UNIQUE, " + qesColumn + " TEXT, " + qesHiColumn + " TEXT, " + correctColumn + " INTEGER, " + qImageColumn + " TEXT, " + solutionColumn + " TEXT, " + statusColumn + " INTEGER, " + option1eColumn + " TEXT, " + option2eColumn + " TEXT, " + option3eColumn + " TEXT, " + option4eColumn + " TEXT, " + option5eColumn + " TEXT, " + option1hColumn + " TEXT, " + option2hColumn + " TEXT, " + option3hColumn + " TEXT, " + option4hColumn + " TEXT, " + option5hColumn + " TEXT, " + option1iColumn + " TEXT, " + option2iColumn + " TEXT, " + option3iColumn + " TEXT, " + option4iColumn + " TEXT, " + option5iColumn + " TEXT, " + subjectColumn + " TEXT, res TEXT)";

        if (db != null) {
            db.execSQL(sql);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table with every saved bookmark, then rebuilds it empty through onCreate.
        String dropStatement = "DROP TABLE IF EXISTS " + this.tableName;
        if (db != null) {
            db.execSQL(dropStatement);
        }

        this.onCreate(db);
    }

    /**
     * Returns every row as a Question, or an empty list when the table is empty. Each Question
     * gets the row id from column 0 as its id, not the id that went into uid.
     */
    public final List<Question> loadAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(this.tableName, null, null, null, null, null, null);
        List<Question> tests = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Question question;
                // An empty fifth option means the question only has four options
                CharSequence fifthOption = cursor.getString(12);
                if (fifthOption == null || fifthOption.length() == 0) {
                    // Hindi and image columns are cut to four entries as well, even when op5h or
                    // op5i hold values.
                    question = new Question(cursor.getInt(0), cursor.getString(2), cursor.getInt(4), new String[]{cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11)});
                    question.setOptionsHindi(new String[]{cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16)});
                    question.setOptionImages(new String[]{cursor.getString(18), cursor.getString(19), cursor.getString(20), cursor.getString(21)});
                    question.setNote(cursor.getString(3));
                    question.setExplanation(cursor.getString(5));
                    question.setImageUrl(cursor.getString(6));
                    question.setSequence(cursor.getInt(7));
                    question.setType(cursor.getString(23));
                    question.setResPath(cursor.getString(24));
                    tests.add(question);
                    // In a do-while, continue jumps to the loop condition, so moveToNext still
                    // runs and the next row is read.
                    continue;
                }

                // Five-option row: columns 12, 17 and 22 supply the fifth English, Hindi and image
                // entries.
                question = new Question(cursor.getInt(0), cursor.getString(2), cursor.getInt(4), new String[]{cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12)});
                question.setOptionsHindi(new String[]{cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17)});
                question.setOptionImages(new String[]{cursor.getString(18), cursor.getString(19), cursor.getString(20), cursor.getString(21), cursor.getString(22)});
                question.setNote(cursor.getString(3));
                question.setExplanation(cursor.getString(5));
                question.setImageUrl(cursor.getString(6));
                question.setSequence(cursor.getInt(7));
                question.setType(cursor.getString(23));
                question.setResPath(cursor.getString(24));
                tests.add(question);
            } while (cursor.moveToNext());

        }
        cursor.close();

        return tests;
    }

    /** Names the bookmark toggle uses for add and remove. */
    public final void addBookmark(Question testItem) {
        add(testItem);
    }

    public final void removeBookmark(Question testItem) {
        remove(testItem);
    }
}
