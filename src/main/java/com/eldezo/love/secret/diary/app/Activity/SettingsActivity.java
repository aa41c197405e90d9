/*
 * Offers adding a lock through the chooser and removing the current lock, both from buttons bound
 * to EventHandler.
 */
package com.eldezo.love.secret.diary.app.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.eldezo.love.secret.diary.app.R;
import com.eldezo.love.secret.diary.app.binding.ActivitySettingsBinding;
import com.eldezo.love.secret.diary.app.model.AppController;
import com.eldezo.love.secret.diary.app.model.Preference;

/**
 * Settings: adds a lock through the lock chooser, or removes the lock that is set.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setEventHandler(new EventHandler());
    }

    public class EventHandler {
        public void onSecurityAdd(View view) {
            // Settings is not finished, so the chooser, which finishes itself after a pick,
            // returns here.
            startActivity(new Intent(SettingsActivity.this, SecurityActivity.class));
        }

        public void onSecurityRemove(View view) {
            Preference preference = AppController.getInstance().getPreference();
            // Removing only clears IS_SECURITY and the fingerprint flag. The stored PIN or pattern
            // stays, but the launcher checks IS_SECURITY alone and so opens settings directly.
            if (preference.getBoolean(preference.IS_SECURITY)) {
                preference.setBoolean(preference.IS_SECURITY, false);
                preference.setBoolean(preference.SECURITY_PIN_FINGER, false);
                AppController.getInstance().getUtility().showToast(getString(R.string.lock_removed));
            } else {
                AppController.getInstance().getUtility().showToast(getString(R.string.no_lock));
            }
        }
    }
}
