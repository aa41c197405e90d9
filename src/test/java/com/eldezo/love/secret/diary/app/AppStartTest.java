/*
 * Runs the app from its manifest launcher under Robolectric and checks which screen the splash
 * opens for no lock, a PIN lock and a pattern lock. start() drives the splash through its delay
 * and launches whatever it started. The test changes stored preferences between calls to start().
 * launch is also used by LockScreensTest.
 */
package com.eldezo.love.secret.diary.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.eldezo.love.secret.diary.app.Activity.PatternActivity;
import com.eldezo.love.secret.diary.app.Activity.PinActivity;
import com.eldezo.love.secret.diary.app.Activity.SettingsActivity;
import com.eldezo.love.secret.diary.app.model.AppController;
import com.eldezo.love.secret.diary.app.model.Constants;
import com.eldezo.love.secret.diary.app.model.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: the launcher the manifest names runs its splash through to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Starts the activity that intent names, as the host does, and returns it shown.
     */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; its class name is loaded and checked to be
        // an Activity, and setup() takes it through create, start and resume until it is visible.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Launches the app and lets the splash open its next screen, which is returned shown.
     */
    private Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Advances the main looper two seconds, past the splash's 1500 ms delay, so openNext runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        // The started intent is launched for real, so its extras reach the next screen as they
        // would on a device.
        return launch(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void opensSettingsWithoutLock_orTheUnlockScreenOfTheLockSet() throws Exception {
        Preference preference = AppController.getInstance().getPreference();
        assertEquals(SettingsActivity.class, start().getClass());

        preference.setBoolean(preference.IS_SECURITY, true);
        preference.setString(preference.SECURITY_TYPE, "pin");
        Activity pin = start();
        assertEquals(PinActivity.class, pin.getClass());
        // The unlock screen is opened without SET_LOCK, so it checks instead of saving.
        assertFalse(pin.getIntent().getBooleanExtra(Constants.SET_LOCK, false));

        preference.setString(preference.SECURITY_TYPE, "pattern");
        assertEquals(PatternActivity.class, start().getClass());
    }
}
