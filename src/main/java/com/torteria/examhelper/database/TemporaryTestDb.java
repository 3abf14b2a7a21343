/*
 * Holds the questions of an in-progress test in one table of temporary.db: saveAll writes them,
 * getAll rebuilds them and clear wipes them. Each question is one row with four or five options,
 * matching hint and option-image slots, plus note, explanation, image URL, sequence, type, flag,
 * selected option and timestamp. getAll reads every column by position, so its indices must follow
 * the column order in onCreate. An empty fifth option column is what tells it to rebuild a
 * four-option question.
 */
package com.torteria.examhelper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torteria.examhelper.model.Question;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Version 1 helper. onUpgrade drops the table, so any version bump discards a saved test.
 */
public final class TemporaryTestDb extends SQLiteOpenHelper {

    private final String tableName;

    private final String idColumn;

    private final String questionColumn;
    private final String questionHiColumn;
    private final String correctColumn;
    private final String questionImageColumn;
    private final String solutionColumn;
    private final String statusColumn;
    private final String option1Column;
    private final String option2Column;
    private final String option3Column;
    private final String option4Column;

    private final String option5Column;
    private final String hint1Column;
    private final String hint2Column;
    private final String hint3Column;
    private final String hint4Column;
    private final String hint5Column;
    private final String optionImage1Column;
    private final String optionImage2Column;
    private final String optionImage3Column;
    private final String optionImage4Column;
    private final String optionImage5Column;
    private final String subjectColumn;
    private final String reviewColumn;
    private final String markedColumn;
    private final String spentColumn;

    public TemporaryTestDb(Context context) {
        super(context, "temporary.db", null, 1);
        Intrinsics.checkParameterIsNotNull(context, "context");
        tableName = "temporary";
        idColumn = "id";
        // These short names form the stored schema. onCreate runs only when the database file is
        // first created, so renaming a column does not alter an existing table.
        questionColumn = "qes";
        questionHiColumn = "qesHi";
        correctColumn = "corr";
        questionImageColumn = "qImg";
        solutionColumn = "sol";
        statusColumn = "st";
        option1Column = "op1e";
        option2Column = "op2e";
        option3Column = "op3e";
        option4Column = "op4e";
        option5Column = "op5e";
        hint1Column = "op1h";
        hint2Column = "op2h";
        hint3Column = "op3h";
        hint4Column = "op4h";
        hint5Column = "op5h";
        optionImage1Column = "op1i";
        optionImage2Column = "op2i";
        optionImage3Column = "op3i";
        optionImage4Column = "op4i";
        optionImage5Column = "op5i";
        subjectColumn = "sub";
        reviewColumn = "review";
        markedColumn = "marked";
        spentColumn = "spent";

    }

    /**
     * Inserts one row per question without an id, so SQLite numbers rows in insertion order.
     * Nothing is replaced, so two calls without clear in between store every question twice.
     * options must have at least four entries, and hints and answers, when not null, must have at
     * least four too, or the indexing throws.
     */
    public final void saveAll(List<Question> testItems) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values;
        for (Question testItem : testItems) {
            values = new ContentValues();
            values.put(questionColumn, testItem.getText());
            values.put(questionHiColumn, testItem.getNote());
            // Column names do not match the fields they hold: points go in corr, explanation in
            // qImg and the image URL in sol. getAll reads the same columns back into the same
            // fields, so both sides must change together.
            values.put(correctColumn, testItem.getPoints());
            values.put(questionImageColumn, testItem.getExplanation());
            values.put(solutionColumn, testItem.getImageUrl());
            values.put(statusColumn, testItem.getSequence());
            values.put(option1Column, testItem.getOptions()[0]);
            values.put(option2Column, testItem.getOptions()[1]);
            values.put(option3Column, testItem.getOptions()[2]);
            values.put(option4Column, testItem.getOptions()[3]);
            // A fifth option is written only if one exists. Otherwise op5e stays NULL, which
            // getAll takes as the sign of a four-option question.
            if (testItem.getOptions().length > 4) {
                values.put(option5Column, testItem.getOptions()[4]);
            }

            // A null hints array leaves all hint columns NULL instead of failing.
            values.put(hint1Column, testItem.getHints() != null ? testItem.getHints()[0] : null);
            values.put(hint2Column, testItem.getHints() != null ? testItem.getHints()[1] : null);
            values.put(hint3Column, testItem.getHints() != null ? testItem.getHints()[2] : null);
            values.put(hint4Column, testItem.getHints() != null ? testItem.getHints()[3] : null);
            String[] array;
            // hint5 is written only when the hints array has a fifth entry. The same rule applies
            // to the fifth option image below.
            if (testItem.getHints() != null && (array = testItem.getHints()) != null && array.length > 4) {
                values.put(hint5Column, testItem.getHints() != null ? testItem.getHints()[4] : null);
            }

            values.put(optionImage1Column, testItem.getAnswers() != null ? testItem.getAnswers()[0] : null);
            values.put(optionImage2Column, testItem.getAnswers() != null ? testItem.getAnswers()[1] : null);
            values.put(optionImage3Column, testItem.getAnswers() != null ? testItem.getAnswers()[2] : null);
            values.put(optionImage4Column, testItem.getAnswers() != null ? testItem.getAnswers()[3] : null);
            if (testItem.getAnswers() != null && (array = testItem.getAnswers()) != null && array.length > 4) {
                values.put(optionImage5Column, testItem.getAnswers() != null ? testItem.getAnswers()[4] : null);
            }

            values.put(subjectColumn, testItem.getType());
            // The flag is stored as 1 or 0 and read back with a comparison against 1.
            values.put(reviewColumn, testItem.isFlagged());
            values.put(markedColumn, testItem.getSelectedOption());
            // The timestamp goes into a TEXT column. getAll turns it back into a long with
            // Long.parseLong.
            values.put(spentColumn, testItem.getTimestamp());

            // A failed insert is printed and skipped, so the remaining questions are still saved.
            try {
                database.insertOrThrow(tableName, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    /**
     * Rebuilds questions in table order, since there is no ORDER BY. The row id at index 0 is
     * passed as the first Question constructor argument, and the corr value at index 3 as the
     * third.
     */
    public final ArrayList<Question> getAll() {
        Cursor cursor = this.getReadableDatabase().query(tableName, null, null, null, null, null, null);
        ArrayList testItems = new ArrayList();
        if (cursor.moveToFirst()) {
            do {
                Question testItem;

                // An empty fifth option column means the question has only four options.
                if (cursor.getString(11) == null || cursor.getString(11).length() == 0) {
                    // Example: when op5e is NULL or empty, options come from indices 7 to 10,
                    // hints from 12 to 15 and option images from 17 to 20. Indices 11, 16 and 21
                    // are skipped.
                    testItem = new Question(cursor.getInt(0), cursor.getString(1), cursor.getInt(3),
                            new String[]{cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10)});
                    testItem.setHints(new String[]{cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15)});
                    testItem.setAnswers(new String[]{cursor.getString(17), cursor.getString(18), cursor.getString(19), cursor.getString(20)});
                } else {
                    // In the five-option case, indices 11, 16 and 21 are included. A hint5 or
                    // fifth image that was never written comes back as null in the fifth slot.
                    testItem = new Question(cursor.getInt(0), cursor.getString(1), cursor.getInt(3),
                            new String[]{cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11)});
                    testItem.setHints(new String[]{cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16)});
                    testItem.setAnswers(new String[]{cursor.getString(17), cursor.getString(18), cursor.getString(19), cursor.getString(20), cursor.getString(21)});
                }

                // The rest map back by index: 2 qesHi to note, 4 qImg to explanation, 5 sol to
                // image URL, 6 st to sequence, then 22 sub, 23 review, 24 marked and 25 spent.
                testItem.setNote(cursor.getString(2));
                testItem.setExplanation(cursor.getString(4));
                testItem.setImageUrl(cursor.getString(5));
                testItem.setSequence(cursor.getInt(6));
                testItem.setType(cursor.getString(22));
                testItem.setFlagged(cursor.getInt(23) == 1);
                testItem.setSelectedOption(cursor.getInt(24));
                // Long.parseLong throws NumberFormatException if spent holds null or non-numeric
                // text.
                testItem.setTimestamp(Long.parseLong(cursor.getString(25)));
                testItems.add(testItem);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return testItems;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order defines the positional indices 0 to 25 that getAll relies on. Adding a
        // column anywhere but the end shifts every later index.
        String sql = "CREATE TABLE " + tableName + " ( " + idColumn + " INTEGER PRIMARY KEY, " + questionColumn + " TEXT, " + questionHiColumn + " TEXT, " + correctColumn + " INTEGER, " +
                questionImageColumn + " TEXT, " + solutionColumn + " TEXT, " + statusColumn + " INTEGER, " + option1Column + " TEXT, " + option2Column + " TEXT, " + option3Column + " TEXT, " +
                option4Column + " TEXT, " + option5Column + " TEXT, " + hint1Column + " TEXT, " + hint2Column + " TEXT, " + hint3Column + " TEXT, " + hint4Column + " TEXT, " +
                hint5Column + " TEXT, " + optionImage1Column + " TEXT, " + optionImage2Column + " TEXT, " + optionImage3Column + " TEXT, " + optionImage4Column + " TEXT," + optionImage5Column +
                " TEXT, " + subjectColumn + " TEXT, " + reviewColumn + " BOOLEAN, " + markedColumn + " INTEGER, " + spentColumn + " TEXT)";
        if (db != null) {
            db.execSQL(sql);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS "+tableName;
        if (db != null) {
            db.execSQL(sql);
        }

        // Called outside the null check; onCreate guards against null itself.
        this.onCreate(db);
    }

    /**
     * Deletes every row but keeps the table. The id column is not AUTOINCREMENT, so the next
     * saveAll on the empty table normally numbers rows from 1 again.
     */
    public final void clear() {
        this.getWritableDatabase().delete(tableName, null, null);
    }
}
