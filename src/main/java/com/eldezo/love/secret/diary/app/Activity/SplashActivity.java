package com.eldezo.love.secret.diary.app.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.eldezo.love.secret.diary.app.R;
import com.eldezo.love.secret.diary.app.model.AppController;
import com.eldezo.love.secret.diary.app.model.Preference;

/**
 * Launcher screen: after a short wait it opens the unlock screen of the lock that is set, or the
 * settings screen when no lock is set.
 */
public class SplashActivity extends AppCompatActivity {
    private static final long SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(this::openNext, SPLASH_TIME);
    }

    private void openNext() {
        Preference preference = AppController.getInstance().getPreference();
        Class<?> next = SettingsActivity.class;
        if (preference.getBoolean(preference.IS_SECURITY)) {
            next = "pattern".equals(preference.getString(preference.SECURITY_TYPE)) ? PatternActivity.class : PinActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
