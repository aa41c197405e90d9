/*
 * Handles a pattern drawn on the pattern view in one of two modes, fixed at creation by the
 * SET_LOCK extra: set mode saves it as the app's lock, and unlock mode compares it with the saved
 * one. onCreate wires one EventHandler both as the binding variable and as the view's listener. It
 * then caches the preference store and utility from AppController, which onComplete uses.
 */
package com.eldezo.love.secret.diary.app.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.eldezo.love.secret.diary.app.R;
import com.eldezo.love.secret.diary.app.binding.ActivityPatternBinding;
import com.eldezo.love.secret.diary.app.model.AppController;
import com.eldezo.love.secret.diary.app.model.Constants;
import com.eldezo.love.secret.diary.app.model.Preference;
import com.eldezo.love.secret.diary.app.model.Utility;

import java.util.List;

/**
 * Sets a pattern lock, or unlocks with the stored pattern and opens the settings screen.
 */
public class PatternActivity extends AppCompatActivity {
    /**
     * Patterns with fewer dots are rejected in both modes before anything is saved or compared.
     */
    private static final int MIN_DOTS = 4;
    private ActivityPatternBinding binding;
    private Preference preference;
    private Utility utility;
    /**
     * False when the extra is absent, so a plain launch unlocks.
     */
    private boolean isSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern);
        EventHandler eventHandler = new EventHandler();
        binding.setEventHandler(eventHandler);
        binding.patternView.addPatternLockListener(eventHandler);
        preference = AppController.getInstance().getPreference();
        utility = AppController.getInstance().getUtility();
        isSet = getIntent().getBooleanExtra(Constants.SET_LOCK, false);
    }

    public class EventHandler implements PatternLockViewListener {
        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // The pattern becomes its dot ids joined with no separator: dots 0, 1, 2 and 5 give
            // 0125, the form stored and compared below.
            StringBuilder text = new StringBuilder();
            for (PatternLockView.Dot dot : pattern) {
                text.append(dot.getId());
            }
            if (pattern.size() < MIN_DOTS) {
                utility.showToast(getString(R.string.pattern_short));
                binding.patternView.clearPattern();
            } else if (isSet) {
                // Saving a pattern turns off the fingerprint flag, which only the PIN screen
                // reads. IS_SECURITY makes the launcher route to this screen next time.
                preference.setString(preference.SECURITY_PATTERN, text.toString());
                preference.setString(preference.SECURITY_TYPE, "pattern");
                preference.setBoolean(preference.SECURITY_PIN_FINGER, false);
                preference.setBoolean(preference.IS_SECURITY, true);
                utility.showToast(getString(R.string.pattern_set));
                finish();
            } else if (text.toString().equals(preference.getString(preference.SECURITY_PATTERN))) {
                startActivity(new Intent(PatternActivity.this, SettingsActivity.class));
                finish();
            } else {
                utility.showToast(getString(R.string.wrong_pattern));
                binding.patternView.clearPattern();
            }
        }
    }
}
