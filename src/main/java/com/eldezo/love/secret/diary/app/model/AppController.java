/*
 * Application class created before any activity. It builds one Utility, one Preference and one
 * DatabaseHelper, and opens the database at startup, so callers can query through
 * getDatabaseHelper right away. getInstance returns the instance stored in onCreate and is null
 * before that runs.
 */
package com.eldezo.love.secret.diary.app.model;

import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.eldezo.love.secret.diary.app.db.DatabaseHelper;

public class AppController extends MultiDexApplication {
    private static AppController mInstance;
    private DatabaseHelper databaseHelper;
    private Utility utility;
    private Preference preference;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(this);
        }

        utility = new Utility(this);
        preference = new Preference(this);
        databaseHelper = new DatabaseHelper(this);
        databaseHelper.openDataBase();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (databaseHelper != null) {
            databaseHelper.close();
        }
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public Utility getUtility() {
        return utility;
    }

    public Preference getPreference() {
        return preference;
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }


    /**
     * Closes the current helper before opening a new one; any reference to the old helper held
     * elsewhere now points at a closed database, so callers should use the returned one.
     */
    public DatabaseHelper refreshDatabase() {
        if (databaseHelper != null) {
            databaseHelper.close();
        }
        databaseHelper = new DatabaseHelper(this);
        databaseHelper.openDataBase();
        return databaseHelper;
    }
}
