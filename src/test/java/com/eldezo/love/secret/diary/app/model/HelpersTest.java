/*
 * Exercises Utility's date parsing and formatting on one stored timestamp and on unparsable text.
 * It also covers Utility's email, network and toast helpers, Preference's round trip and clearing,
 * and the ruled lines LineEditText draws. Date expectations compare against GregorianCalendar in
 * the default time zone, and network state is faked through the ConnectivityManager shadow.
 */
package com.eldezo.love.secret.diary.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Utility's date and other helpers, Preference, and the lined note field.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Utility utility = AppController.getInstance().getUtility();

    @Test
    public void dateHelpers_readOneStoredDate() {
        String stored = "2026-12-17 10:30:00";
        // Parsing and writing back must give the same text, so getDate and getSqliteStrFromDate
        // share one year-month-day hour-minute-second layout.
        assertEquals(stored, utility.getSqliteStrFromDate(utility.getDate(stored)));
        assertEquals("17", utility.getDay(stored));
        assertEquals("2026", utility.getYear(stored));
        assertEquals("Thursday, 17 Dec 2026", utility.getDisplayDate(stored));
        assertEquals("THU / 12", utility.getTopDate(stored));
        assertEquals(Constants.colors[4], utility.getColor(stored));
        assertEquals("2026-12-17", utility.getOnlySqliteDate(stored));
        // The stored hour is on the 24-hour clock: an afternoon time is written as 15, not 03.
        assertEquals("2026-12-17 15:30:00", utility.getSqliteStrFromDate(
                new GregorianCalendar(2026, Calendar.DECEMBER, 17, 15, 30).getTime()));
        // getDate reads the text as local time, equal to a calendar built in the default time
        // zone.
        assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 17, 12, 30).getTime(),
                utility.getDate("2026-12-17 12:30:00"));
    }

    @Test
    public void dateHelpers_keepTheirFailureResultsOnText() {
        String text = "someday";
        // For unparsable text, getDate gives null and day and year hand back the input unchanged.
        // The formatted forms give empty text, and the colour falls back to black.
        assertNull(utility.getDate(text));
        assertEquals(text, utility.getDay(text));
        assertEquals(text, utility.getYear(text));
        assertEquals("", utility.getDisplayDate(text));
        assertEquals("", utility.getTopDate(text));
        assertEquals("#000000", utility.getColor(text));
        assertEquals("", utility.getOnlySqliteDate(text));
    }

    @Test
    public void otherHelpers_checkEmailAndNetwork_andShowToasts() {
        assertTrue(utility.isValidEmail("jane.doe@mail.example.com"));
        // An address whose domain has a single label is rejected.
        assertFalse(utility.isValidEmail("jane.doe@localhost"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network counts as available; clearing the active network makes it
        // unavailable.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(utility.isNetworkAvailable());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(utility.isNetworkAvailable());

        utility.showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preference_roundTripsAndClears() {
        Preference preference = AppController.getInstance().getPreference();
        preference.setBoolean(preference.IS_SECURITY, true);
        preference.setString(preference.SECURITY_PIN, "1234");
        preference.setInt("notes", 3);
        assertTrue(preference.getBoolean(preference.IS_SECURITY));
        assertEquals("1234", preference.getString(preference.SECURITY_PIN));
        assertEquals(3, preference.getInt("notes"));

        // After clearing, each getter returns its default: false, empty text and 0.
        preference.clearPref();
        assertFalse(preference.getBoolean(preference.IS_SECURITY));
        assertEquals("", preference.getString(preference.SECURITY_PIN));
        assertEquals(0, preference.getInt("notes"));
    }

    /**
     * Lays the field out five lines high with the given text and returns the heights of the rules
     * it draws.
     */
    private static List<Float> rules(LineEditText field, String text) {
        // Fixes the width at 300 pixels and the height at exactly five line heights, so the
        // expected rule count is five for short text.
        field.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        field.setText(text);
        int height = 5 * field.getLineHeight();
        field.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        field.layout(0, 0, 300, height);
        List<Float> rules = new ArrayList<>();
        // A Canvas subclass that records the y of every line drawn instead of painting it; other
        // drawing calls go to Canvas as usual.
        field.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                rules.add(startY);
            }
        });
        return rules;
    }

    @Test
    public void lineEditText_rulesEachTextLineAndTheEmptyOnesBelow() {
        LineEditText field = new LineEditText(RuntimeEnvironment.getApplication(), null);
        List<Float> rules = rules(field, "one\ntwo");
        assertEquals(5, rules.size());
        // getLineBounds returns the first line's baseline, and the first rule sits one pixel below
        // it.
        float first = field.getLineBounds(0, null) + 1;
        for (int i = 0; i < rules.size(); i++) {
            // Each later rule is one line height lower: the third lies at the first plus two line
            // heights.
            assertEquals(first + i * field.getLineHeight(), rules.get(i), 0);
        }
        // Seven text lines in a five-line field still get seven rules, one per text line.
        assertEquals(7, rules(field, "1\n2\n3\n4\n5\n6\n7").size());
    }
}
