/*
 * Robolectric tests that drive the app's note database through the DatabaseHelper held by the
 * AppController singleton. Each test adds notes, then reads them back by date order, month, search
 * word or id. Further checks cover updates with images, deletion, and replacing the helper.
 */
package com.eldezo.love.secret.diary.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.eldezo.love.secret.diary.app.db.DatabaseHelper;
import com.eldezo.love.secret.diary.app.db.Parameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The notes store as the app holds it, through AppController.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesStoreTest {
    /**
     * Taken once when the test instance is built; the refresh test compares this same reference
     * against the helper it gets back.
     */
    private final DatabaseHelper store = AppController.getInstance().getDatabaseHelper();

    /**
     * Walks the cursor from its first row to its last, collecting the TITLE column, then closes
     * it, so each cursor passed in serves one call only.
     */
    private static List<String> titles(Cursor cursor) {
        List<String> titles = new ArrayList<>();
        // moveToFirst is false on an empty cursor, so no rows gives an empty list.
        for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
            titles.add(cursor.getString(cursor.getColumnIndex(Parameter.TITLE)));
        }
        cursor.close();
        return titles;
    }

    private static ImagesBean image(String url, boolean isNew) {
        ImagesBean image = new ImagesBean();
        image.setUrl(url);
        image.setIsNew(isNew);
        return image;
    }

    @Test
    public void notesComeBackNewestDayFirst_byMonth_andByAWordOfTitleOrText() {
        store.addNote("2026-11-30 09:00:00", "Autumn walk", "Leaves everywhere");
        store.addNote("2026-12-17 08:00:00", "Winter tea", "Green and hot");

        // The December note was added second, yet it comes back at index 0: the results run from
        // the latest date down.
        ArrayList<NoteBean> notes = store.getDetailsFromDate();
        assertEquals("Winter tea", notes.get(0).getTitle());
        assertEquals("2026-12-17 08:00:00", notes.get(0).getDate());
        assertEquals("Autumn walk", notes.get(1).getTitle());

        assertEquals(Arrays.asList("Winter tea"), titles(store.getMonthDetail("2026-12")));
        assertEquals(Arrays.asList("Autumn walk"), titles(store.getMonthDetail("2026-11")));
        // "tea" matches a title, while "everywhere" appears only in the description, so search
        // covers both fields.
        assertEquals(Arrays.asList("Winter tea"), titles(store.getSearchData("tea")));
        assertEquals(Arrays.asList("Autumn walk"), titles(store.getSearchData("everywhere")));
    }

    @Test
    public void noteKeepsItsNewImages_takesUpdates_andIsDeleted() {
        store.addNote("2026-12-17 08:00:00", "Draft", "First words");
        // Only one note exists here, so index 0 of the date list is its id.
        int id = store.getDetailsFromDate().get(0).getId();

        // One image is flagged new and one is not; the checks below show that only the new image
        // is stored, and it reads back with isNew false.
        store.updateTeam(id, "smile", "2026-12-17 08:00:00", "Trip", "travel", "Pictures",
                new ArrayList<>(Arrays.asList(image("file:///beach.png", true), image("file:///old.png", false))));
        NoteBean note = store.getDetailsFromId(id);
        assertEquals("Trip", note.getTitle());
        assertEquals(1, note.arrayListImages.size());
        assertEquals("file:///beach.png", note.arrayListImages.get(0).getUrl());
        assertFalse(note.arrayListImages.get(0).isNew());

        store.updateNote(id, "2026-12-18 07:00:00", "Home", "Back again");
        note = store.getDetailsFromId(id);
        assertEquals("Home", note.getTitle());
        assertEquals("Back again", note.getDescription());
        assertEquals("2026-12-18 07:00:00", note.getDate());

        store.deleteNote(id);
        assertTrue(store.getDetailsFromDate().isEmpty());
        store.addNote("2026-12-19 09:00:00", "Next", "A new page");
        // A note added after the delete starts with no images, so the deleted note's image did not
        // carry over to it.
        assertTrue(store.getDetailsFromId(store.getDetailsFromDate().get(0).getId()).arrayListImages.isEmpty());
    }

    @Test
    public void refreshDatabase_closesTheOldHelperAndKeepsTheNotes() {
        store.addNote("2026-12-17 08:00:00", "Kept", "Still here");
        // The old helper throws IllegalStateException once it is replaced, yet the new one still
        // reads the note added before.
        DatabaseHelper reopened = AppController.getInstance().refreshDatabase();
        assertNotSame(store, reopened);
        assertEquals("Kept", reopened.getDetailsFromDate().get(0).getTitle());
        assertThrows(IllegalStateException.class, store::getDetailsFromDate);
    }
}
