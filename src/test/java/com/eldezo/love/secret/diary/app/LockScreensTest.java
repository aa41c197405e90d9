/*
 * Drives the settings, chooser, PIN and pattern screens through their real bound views and
 * Robolectric shadows, then checks stored preferences, shown toasts and started intents. Screens
 * are launched with the SET_LOCK extra chosen per test. The fingerprint sensor is faked through
 * ShadowFingerprintManager, and patterns are drawn with synthetic touch events. Expected toast
 * text is compared as the English strings the screens show.
 */
package com.eldezo.love.secret.diary.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.andrognito.patternlockview.PatternLockView;
import com.eldezo.love.secret.diary.app.Activity.PatternActivity;
import com.eldezo.love.secret.diary.app.Activity.PinActivity;
import com.eldezo.love.secret.diary.app.Activity.SecurityActivity;
import com.eldezo.love.secret.diary.app.Activity.SettingsActivity;
import com.eldezo.love.secret.diary.app.binding.ActivityPatternBinding;
import com.eldezo.love.secret.diary.app.binding.ActivityPinBinding;
import com.eldezo.love.secret.diary.app.binding.ActivitySecurityBinding;
import com.eldezo.love.secret.diary.app.binding.ActivitySettingsBinding;
import com.eldezo.love.secret.diary.app.model.AppController;
import com.eldezo.love.secret.diary.app.model.Constants;
import com.eldezo.love.secret.diary.app.model.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings, lock chooser, PIN and pattern screens, driven through their bound views.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {
    /**
     * The same store the screens write, read back by the assertions.
     */
    private final Preference preference = AppController.getInstance().getPreference();

    private static Activity launch(Class<? extends Activity> screen, boolean set) throws Exception {
        return AppStartTest.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Constants.SET_LOCK, set));
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // The layout root is the first child of the window's content frame; findBinding returns
        // the binding attached to it, cast to whatever type the caller assigns.
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns, so one click is checked once; null means
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> screen, boolean set, Activity from) {
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing extra reads as false, so false here also passes for an intent without
        // SET_LOCK.
        assertEquals(set, intent.getBooleanExtra(Constants.SET_LOCK, false));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Robolectric's fingerprint sensor of this device.
     */
    private static ShadowFingerprintManager fingerprint(boolean hardware, boolean enrolled) {
        // Shadows the app's FingerprintManager service, the one the screens look up. Hardware must
        // be set before the chooser is created, and enrollment before the PIN screen resumes,
        // since those are the points where each is read.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(hardware);
        sensor.setHasEnrolledFingerprints(enrolled);
        return sensor;
    }

    /**
     * Draws a stroke over the given dots (ids 0 to 8, row by row) and lifts the finger.
     */
    private static void draw(PatternLockView view, int... dots) {
        long time = SystemClock.uptimeMillis();
        // Runs dots.length + 1 times: DOWN on the first dot, MOVE over each later one, and a final
        // UP on the last. For 0, 1, 2, 5 that is DOWN 0, MOVE 1, 2 and 5, then UP 5.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            // Centre of the dot's cell in a 3x3 grid: dot 5 is column 2, row 1, so x is 2.5 thirds
            // of the width and y is 1.5 thirds of the height.
            float x = (dot % 3 + 0.5f) * view.getWidth() / 3;
            float y = (dot / 3 + 0.5f) * view.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times grow by one millisecond per step from a shared down time.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0));
        }
    }

    @Test
    public void settings_addOpensTheChooser_removeTurnsTheLockOff() throws Exception {
        Activity settings = launch(SettingsActivity.class, false);
        ActivitySettingsBinding binding = binding(settings);
        binding.tvAddSecurity.performClick();
        assertOpened(SecurityActivity.class, false, settings);

        // With no lock set, remove only shows a toast.
        binding.tvRemoveSecurity.performClick();
        assertEquals("No lock is set", toast());

        preference.setBoolean(preference.IS_SECURITY, true);
        preference.setBoolean(preference.SECURITY_PIN_FINGER, true);
        // Both the lock and the fingerprint flag are cleared.
        binding.tvRemoveSecurity.performClick();
        assertEquals("Lock removed", toast());
        assertFalse(preference.getBoolean(preference.IS_SECURITY));
        assertFalse(preference.getBoolean(preference.SECURITY_PIN_FINGER));
    }

    @Test
    public void chooser_opensEachSetScreen_andFingerprintOnlyWhereOneIsEnrolled() throws Exception {
        Activity chooser = launch(SecurityActivity.class, false);
        ActivitySecurityBinding binding = binding(chooser);
        // Robolectric reports no fingerprint hardware until told otherwise, so the option is
        // hidden.
        assertEquals(View.GONE, binding.tvFingerPrint.getVisibility());
        // The first two children of the options group are taken to be the PIN and pattern options,
        // in that order.
        ViewGroup options = (ViewGroup) binding.tvFingerPrint.getParent();
        options.getChildAt(0).performClick();
        assertOpened(PinActivity.class, true, chooser);
        assertTrue(chooser.isFinishing());
        // The chooser is already finishing, but its views still handle a click and start another
        // intent.
        options.getChildAt(1).performClick();
        assertOpened(PatternActivity.class, true, chooser);

        fingerprint(true, false);
        // Relaunched because visibility is decided in onCreate.
        chooser = launch(SecurityActivity.class, false);
        binding = binding(chooser);
        assertEquals(View.VISIBLE, binding.tvFingerPrint.getVisibility());
        binding.tvFingerPrint.performClick();
        assertEquals("No fingerprint is enrolled", toast());
        assertNull(next(chooser));

        // Enrolling without relaunch is enough, since onFingerprint checks enrollment on each
        // click.
        fingerprint(true, true);
        binding.tvFingerPrint.performClick();
        Intent pin = next(chooser);
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertTrue(pin.getBooleanExtra(Constants.SET_LOCK, false));
        assertTrue(pin.getBooleanExtra(Constants.FINGER, false));
    }

    @Test
    public void pin_setSavesAFullPinOnly() throws Exception {
        Activity screen = launch(PinActivity.class, true);
        ActivityPinBinding binding = binding(screen);
        // Three digits in a four-box PIN view are rejected, and the unset PIN still reads as empty
        // text.
        binding.pinView.setText("123");
        binding.fab.performClick();
        assertEquals("Enter all 4 digits", toast());
        assertFalse(preference.getBoolean(preference.IS_SECURITY));
        assertEquals("", preference.getString(preference.SECURITY_PIN));

        binding.pinView.setText("1234");
        binding.fab.performClick();
        assertEquals("PIN set", toast());
        assertEquals("1234", preference.getString(preference.SECURITY_PIN));
        assertEquals("pin", preference.getString(preference.SECURITY_TYPE));
        assertTrue(preference.getBoolean(preference.IS_SECURITY));
        // Launched without FINGER, so fingerprint unlock stays off.
        assertFalse(preference.getBoolean(preference.SECURITY_PIN_FINGER));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pin_unlocksWithTheStoredPinOnly() throws Exception {
        preference.setString(preference.SECURITY_PIN, "1234");
        Activity screen = launch(PinActivity.class, false);
        ActivityPinBinding binding = binding(screen);
        binding.pinView.setText("4321");
        binding.fab.performClick();
        assertEquals("Wrong PIN", toast());
        // A wrong PIN empties the field and starts nothing.
        assertEquals("", binding.pinView.getText().toString());
        assertNull(next(screen));

        binding.pinView.setText("1234");
        binding.fab.performClick();
        assertOpened(SettingsActivity.class, false, screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pin_unlocksWithAFingerprintWhenTheLockAllowsIt() throws Exception {
        // Sensor and flag are set before launch because onResume reads both to decide whether to
        // listen.
        ShadowFingerprintManager sensor = fingerprint(true, true);
        preference.setBoolean(preference.SECURITY_PIN_FINGER, true);
        Activity screen = launch(PinActivity.class, false);
        // A failed read is ignored; only success opens settings.
        sensor.authenticationFails();
        assertNull(next(screen));
        sensor.authenticationSucceeds();
        assertOpened(SettingsActivity.class, false, screen);
    }

    @Test
    public void pattern_setSavesFourDotsOrMore() throws Exception {
        Activity screen = launch(PatternActivity.class, true);
        PatternLockView view = ((ActivityPatternBinding) binding(screen)).patternView;
        // Three dots are below the minimum of four.
        draw(view, 0, 1, 2);
        assertEquals("Connect at least 4 dots", toast());
        assertFalse(preference.getBoolean(preference.IS_SECURITY));

        draw(view, 0, 1, 2, 5);
        assertEquals("Pattern set", toast());
        // The stored text is the drawn dot ids in order.
        assertEquals("0125", preference.getString(preference.SECURITY_PATTERN));
        assertEquals("pattern", preference.getString(preference.SECURITY_TYPE));
        assertTrue(preference.getBoolean(preference.IS_SECURITY));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pattern_unlocksWithTheStoredPatternOnly() throws Exception {
        preference.setString(preference.SECURITY_PATTERN, "0125");
        Activity screen = launch(PatternActivity.class, false);
        PatternLockView view = ((ActivityPatternBinding) binding(screen)).patternView;
        // Differs from the stored pattern only in the last dot.
        draw(view, 0, 1, 2, 4);
        assertEquals("Wrong pattern", toast());
        assertNull(next(screen));

        draw(view, 0, 1, 2, 5);
        assertOpened(SettingsActivity.class, false, screen);
        assertTrue(screen.isFinishing());
    }
}
