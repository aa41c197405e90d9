/*
 * Reads and writes typed values in the private SharedPreferences file named by APP_PREF, reopening
 * it on each call. Writes use commit, so each setter saves to storage before it returns. Missing
 * keys read back as false, an empty string or 0. The key names for security settings and the
 * Dropbox token are instance fields, so callers reach them through a Preference object.
 */
package com.eldezo.love.secret.diary.app.model;

import android.content.Context;

public class Preference {

    private Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public void setBoolean(final String pref_key, final boolean pref_value) {
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is discarded here.
        context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit().putBoolean(pref_key, pref_value).commit();
    }

    public boolean getBoolean(final String pref_key) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(pref_key, false);
    }

    public void clearPref() {
        // Removes every key in the file, including the security keys below.
        context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public void setString(final String pref_key, final String pref_value) {
        context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit().putString(pref_key, pref_value).commit();
    }

    public String getString(final String pref_key) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(pref_key, "");
    }

    public void setInt(final String pref_key, final int pref_value) {
        context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit().putInt(pref_key, pref_value).commit();
    }

    public int getInt(final String pref_key) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getInt(pref_key, 0);
    }

    /**
     * No modifier, so this file name is visible only within the model package.
     */
    String APP_PREF = "app_pref";
    public String SECURITY_TYPE = "security";
    public String IS_SECURITY = "is_security";
    public String DROP_BOX_TOKEN = "drop_box_token";
    public String SECURITY_PATTERN = "security_pattern";
    public String SECURITY_PIN = "security_pn";
    public String SECURITY_PIN_FINGER = "security_pn_finger";
}
