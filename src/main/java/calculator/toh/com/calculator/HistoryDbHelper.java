/*
 * Stores calculator history in a SQLite table m_expression, which has an auto-increment id plus
 * time, expression and result text columns. Callers pass HistoryEntry objects to insert and
 * delete, and loadAll turns each row back into a HistoryEntry. The time column is both the sort
 * key for loading and the match key for deleting. Each method gets the database from the helper on
 * its own, and loadAll, insert and delete close it before returning.
 */
package calculator.toh.com.calculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import calculator.toh.com.calculator.history.HistoryEntry;

import java.util.ArrayList;

public class HistoryDbHelper extends SQLiteOpenHelper {


    public HistoryDbHelper(Context context) {
        // Database toh_calculator at version 1; raising this number makes the framework call
        // onUpgrade on existing installs.
        super(context, "toh_calculator", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE m_expression(id INTEGER PRIMARY KEY AUTOINCREMENT,time TEXT,c_expression TEXT,c_result TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it through onCreate, so stored history is
        // discarded, not migrated.
        String query = "DROP TABLE IF EXISTS m_expression";
        db.execSQL(query);
        onCreate(db);
    }

    public ArrayList<HistoryEntry> loadAll() {

        ArrayList<HistoryEntry> models = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // time is a TEXT column, so rows are ordered by descending string comparison.
        String query = "SELECT  * FROM m_expression ORDER BY time DESC";

        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst returns false on an empty table, leaving the returned list empty.
        if (cursor.moveToFirst()) {
            do {

                //set the pojo
                HistoryEntry entry = new HistoryEntry();
                entry.setTime(cursor.getString(cursor.getColumnIndex("time")));
                entry.setExpression(cursor.getString(cursor.getColumnIndex("c_expression")));
                entry.setResult(cursor.getString(cursor.getColumnIndex("c_result")));

                //load an array list
                models.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    public long insert(HistoryEntry model) {
        //writable database
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("time", model.getTime());
        contentValues.put("c_expression", model.getExpression());
        contentValues.put("c_result", model.getResult());

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        long row = db.insert("m_expression", null, contentValues);

        db.close();
        return row;
    }


    public void delete(HistoryEntry model) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Rows are matched on time only, so every row sharing that time string is removed
        // together.
        db.delete("m_expression", "time" + " = ?",
                new String[]{String.valueOf(model.getTime())});
        //close db connection
        db.close();
    }


    /**
     * The where clause "1" is true for every row, and delete returns how many rows it removed.
     */
    public int deleteAll() {

        //writable database
        SQLiteDatabase db = this.getWritableDatabase();

        //delete all
        return db.delete("m_expression", "1", null);
    }
}
