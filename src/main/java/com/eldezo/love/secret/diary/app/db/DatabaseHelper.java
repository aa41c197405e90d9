/*
 * Stores diary notes in tbl_detail and each note's attached image URLs in tbl_image, linked by a
 * text column that holds the note's id. openDataBase must run before any other method, because
 * every query and write goes through the myDataBase handle it sets; AppController opens it at
 * startup. Reads either return a cursor already moved to its first row, which the caller must
 * close, or build NoteBean objects. Only getDetailsFromId loads a note's images. Dates are kept as
 * text in the yyyy-MM-dd HH:mm:ss form, so range checks, search and ordering all compare strings.
 */
package com.eldezo.love.secret.diary.app.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.eldezo.love.secret.diary.app.model.ImagesBean;
import com.eldezo.love.secret.diary.app.model.NoteBean;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper implements Parameter {
    /**
     * A bare file name, so SQLiteOpenHelper keeps the database in the app's own database
     * directory.
     */
    @SuppressLint("SdCardPath")
    private static final String DATABASE_NAME = "top_secret_diary";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database is
     * opened.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Stays null until openDataBase runs; every query and write method dereferences it.
     */
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    /**
     * Creates the database file on first use, which runs onCreate before the handle is returned.
     */
    public void openDataBase() throws SQLException {
        myDataBase = this.getWritableDatabase();
    }

    /**
     * Closes the handle kept by openDataBase first, then lets SQLiteOpenHelper close its own.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Runs only when the database file does not exist yet, so both tables are created together.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it on insert when addNote leaves it out;
        // the date is TEXT, so ordering and BETWEEN compare it as a string.
        final String CREATE_DETAIL_TABLE = "CREATE TABLE " + DETAIL_TABLE + "("
                + ID + " INTEGER PRIMARY KEY, "
                + EMOJI_NAME + " TEXT, "
                + DATE + " TEXT, "
                + TITLE + " TEXT, "
                + DESCRIPTION + " TEXT, "
                + CATEGORY + " TEXT)";

        Log.w("log_tag", "CREATE_DETAIL_TABLE = " + CREATE_DETAIL_TABLE);
        db.execSQL(CREATE_DETAIL_TABLE);

        // detail_table_id is TEXT; insertimages writes the note id as a string, and SQLite
        // converts the integer literal in getDetailsFromId's query to text before comparing.
        final String CREATE_IMAGE_TABLE = "CREATE TABLE " + IMAGE_TABLE + "("
                + ID + " INTEGER PRIMARY KEY, "
                + DETAIL_TABLE_ID + " TEXT, "
                + IMAGE_URL + " TEXT)";

        db.execSQL(CREATE_IMAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * mydate is expected as yyyy-MM; the bounds become yyyy-MM-01 00:00:00 and yyyy-MM-31
     * 24:59:59, which as strings enclose every stored time in that month. The logged query shows
     * the values inlined, but the real query binds them as arguments.
     */
    public Cursor getMonthDetail(String mydate) {
        Log.w("log_tag", "Query :- SELECT * FROM " + DETAIL_TABLE + " WHERE " + DATE + " BETWEEN '" + mydate + "-01 00:00:00' AND '" + mydate + "-31 24:59:59'");

        Cursor c = myDataBase.rawQuery("SELECT * FROM " + DETAIL_TABLE + " WHERE " + DATE + " BETWEEN ? AND ?",
                new String[]{mydate + "-01 00:00:00", mydate + "-31 24:59:59"});

        Log.w("log_tag", "Cursor Langth :-" + c.getCount());
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Wraps the text in %, so it matches as a substring of the title, category, description or
     * date text, newest first. A % or _ typed by the user also acts as a wildcard. With no match,
     * the cursor is empty.
     */
    public Cursor getSearchData(String searchText) {
        String s = "%" + searchText + "%";

        Cursor c = myDataBase.rawQuery("select * from " + DETAIL_TABLE + " where " + TITLE + " like ? or " + CATEGORY + " like ? or " + DESCRIPTION + " like ? or " + DATE + " like ?" + " ORDER BY " + DATE + " DESC",
                new String[]{s, s, s, s});
        Log.w("log_tag", "Cursor Langth :-" + c.getCount());
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * date() takes the day part of the stored text, so notes come back newest day first; the order
     * within one day is not fixed by this query. Images are not loaded here, and an empty table
     * gives an empty list.
     */
    public ArrayList<NoteBean> getDetailsFromDate() {
        String query = "SELECT * FROM " + DETAIL_TABLE + " ORDER BY date(" + DATE + ") DESC";

        Log.w("log_tag", " Queary : " + query);
        final Cursor cursor = myDataBase.rawQuery(query, null);
        Log.w("log_tag", "Cursor Langth :-" + cursor.getCount());
        NoteBean note;
        ArrayList<NoteBean> notes = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    note = new NoteBean();
                    note.setCategory(cursor.getString(cursor.getColumnIndex(CATEGORY)));
                    note.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                    note.setEmojiName(cursor.getString(cursor.getColumnIndex(EMOJI_NAME)));
                    note.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                    note.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                    note.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
                    notes.add(note);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return notes;
    }


    /**
     * If no row has this id, the note keeps NoteBean's default fields. Its image list is still
     * cleared and then filled from tbl_image.
     */
    public NoteBean getDetailsFromId(int id) {
        NoteBean note = new NoteBean();
        Cursor cursor = myDataBase.rawQuery("select * from " + DETAIL_TABLE + " WHERE " + ID + "=" + id, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                note.setCategory(cursor.getString(cursor.getColumnIndex(CATEGORY)));
                note.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                note.setEmojiName(cursor.getString(cursor.getColumnIndex(EMOJI_NAME)));
                note.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                note.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                note.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
            }
            cursor.close();
        }
        Cursor imageCursor = myDataBase.rawQuery("select * from " + IMAGE_TABLE + " WHERE " + DETAIL_TABLE_ID + "=" + id, null);
        // Clearing first ensures the list holds only images read for this id.
        note.arrayListImages.clear();
        // An id of 0 skips the image rows, so the returned note has an empty image list.
        if (id != 0) {
            if (imageCursor.moveToFirst()) {
                do {
                    ImagesBean image = new ImagesBean();
                    image.setId(imageCursor.getString(imageCursor.getColumnIndex(ID)));
                    image.setUrl(imageCursor.getString(imageCursor.getColumnIndex(IMAGE_URL)));
                    // Marked as not new so a later insertimages call with this list does not
                    // insert these rows again.
                    image.setIsNew(false);
                    note.arrayListImages.add(image);
                } while (imageCursor.moveToNext());
            }
        }
        imageCursor.close();
        return note;
    }

    /**
     * Writes emoji, title, category and description, and keeps the stored date. It then inserts
     * only the images marked new; images dropped from the list stay in tbl_image.
     */
    public void updateTeam(int id, String emoji_name, String date, String title, String category, String description, ArrayList<ImagesBean> arrayListImages) {
        ContentValues values = new ContentValues();
        values.put(EMOJI_NAME, emoji_name);
        values.put(TITLE, title);
        values.put(CATEGORY, category);
        values.put(DESCRIPTION, description);
        myDataBase.update(DETAIL_TABLE, values, ID + "=" + id, null);
        insertimages(id, arrayListImages);
    }

    /**
     * Emoji and category are stored as empty strings, and SQLite assigns the id.
     */
    public void addNote(String date, String title, String description) {
        ContentValues values = new ContentValues();
        values.put(EMOJI_NAME, "");
        values.put(DATE, date);
        values.put(TITLE, title);
        values.put(CATEGORY, "");
        values.put(DESCRIPTION, description);
        myDataBase.insert(DETAIL_TABLE, null, values);
    }

    public void updateNote(int id, String date, String title, String description) {
        // This also resets emoji and category to empty strings. Any exception is caught and
        // printed, so the caller is not told whether the update failed.
        try {
            ContentValues values = new ContentValues();
            values.put(EMOJI_NAME, "");
            values.put(DATE, date);
            values.put(TITLE, title);
            values.put(CATEGORY, "");
            values.put(DESCRIPTION, description);
            myDataBase.update(DETAIL_TABLE, values, ID + "=" + id, null);
        } catch (Exception e) {
            System.out.println("you Can not use Symbols and space");
        }
    }


    /**
     * Skips entries whose isNew is false, so passing a note's full image list adds only the newly
     * picked images. The id is stored as text to match the column.
     */
    public void insertimages(long detail_id, ArrayList<ImagesBean> arrayListImages) {
        ContentValues c;
        for (int i = 0; i < arrayListImages.size(); i++) {
            if (arrayListImages.get(i).isNew()) {
                c = new ContentValues();
                c.put(IMAGE_URL, arrayListImages.get(i).getUrl());
                c.put(DETAIL_TABLE_ID, detail_id + "");
                myDataBase.insert(IMAGE_TABLE, null, c);
            }
        }
    }

    public void deleteNote(final int id) {
        // Removes the note row and its image rows, so a note that reuses the id starts with none.
        myDataBase.execSQL("Delete FROM " + DETAIL_TABLE + " WHERE " + ID + " = " + id);
        // The id is bound as a string, which matches the text that insertimages stores.
        myDataBase.delete(IMAGE_TABLE, DETAIL_TABLE_ID + " = ?", new String[]{id + ""});
    }
}
