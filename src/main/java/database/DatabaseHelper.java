/*
 * Wraps SQLiteOpenHelper at schema version 1. The first getReadableDatabase call creates the file
 * and runs onCreate, which executes the bundled script; later calls open the existing file.
 * getByCategory and getQuestion each run one parameterised query, map the rows to Book or
 * QuizQuestion, and close the cursor before returning.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.Book;
import model.QuizQuestion;

/**
 * Opens the app's database. On first open it runs assets/database.sql, one statement a line,
 * which creates BOOK_LIST (the books and their PDFs) and QUESTIONS (the quiz) with their data.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "medicine_books.db";
    public final Context context;

    public DatabaseHelper(Context context) {
        // A null factory gives default cursors; with version 1 and an empty onUpgrade, the script
        // runs once per install.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // try-with-resources closes the asset stream even when a statement fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("database.sql"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // execSQL runs a single statement, so every non-blank line must hold one whole
                // statement.
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // Rethrown as unchecked, so opening the database fails instead of carrying on without
            // its tables.
            throw new IllegalStateException("Cannot read the bundled database script", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The books of one category, in table order.
     */
    public ArrayList<Book> getByCategory(String category) {
        ArrayList<Book> books = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT TITLE,FAVORITE FROM BOOK_LIST WHERE CATEGORY = ?", new String[]{String.valueOf(category)});
        while (cursor.moveToNext()) {
            books.add(new Book(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        return books;
    }

    /**
     * The question with this number in this category, or null when there is none.
     */
    public QuizQuestion getQuestion(String category, int number) {
        // SELECT * depends on the table's column order: indices 0 to 9 must be id, category, text,
        // the five options, checked and the correct answers, as the constructor takes them.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM QUESTIONS WHERE CATEGORY = ? AND ID = ?",
                new String[]{String.valueOf(category), String.valueOf(number)});
        QuizQuestion question = null;
        // With no matching row, moveToFirst is false and null is returned; move() in
        // QuizNavigationClickListener relies on this to stop at either end of a category.
        if (cursor.moveToFirst()) {
            question = new QuizQuestion(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getInt(8), cursor.getString(9));
        }
        cursor.close();
        return question;
    }
}
