/*
 * Checks a typed PIN in set or unlock mode, chosen by the SET_LOCK extra, and in unlock mode also
 * accepts a fingerprint. Both unlock routes end in openSettings, which opens the settings screen
 * and finishes this one. The fingerprint listen starts in onResume and is cancelled in onPause
 * through the shared cancellationSignal. So the sensor is only listened to while the screen is in
 * front, and listening restarts on each return.
 */
package com.eldezo.love.secret.diary.app.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.eldezo.love.secret.diary.app.R;
import com.eldezo.love.secret.diary.app.binding.ActivityPinBinding;
import com.eldezo.love.secret.diary.app.model.AppController;
import com.eldezo.love.secret.diary.app.model.Constants;
import com.eldezo.love.secret.diary.app.model.Preference;
import com.eldezo.love.secret.diary.app.model.Utility;

/**
 * Sets a PIN lock, or unlocks with the stored PIN (or a fingerprint, when the PIN lock allows
 * one) and opens the settings screen.
 */
public class PinActivity extends AppCompatActivity {
    private ActivityPinBinding binding;
    private Preference preference;
    private Utility utility;
    private boolean isSet;
    /**
     * Non-null only while a fingerprint request is running; onPause cancels it and clears it, so a
     * second pause does nothing.
     */
    private CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin);
        binding.setEventHandler(new EventHandler());
        preference = AppController.getInstance().getPreference();
        utility = AppController.getInstance().getUtility();
        isSet = getIntent().getBooleanExtra(Constants.SET_LOCK, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FingerprintManager exists from API 23 (M), so older devices get null and skip
        // fingerprint unlock.
        FingerprintManager fingerprintManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getSystemService(FingerprintManager.class) : null;
        if (!isSet && preference.getBoolean(preference.SECURITY_PIN_FINGER) && fingerprintManager != null
                && fingerprintManager.hasEnrolledFingerprints()) {
            cancellationSignal = new CancellationSignal();
            // No crypto object, no flags and a null handler. Only success is overridden, so failed
            // or erroring reads leave PIN entry as the way in.
            fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    openSettings();
                }
            }, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
    }

    public class EventHandler {
        public void onDone(View view) {
            String pin = String.valueOf(binding.pinView.getText());
            // The PIN must fill every box of the view: with 4 boxes, 123 is rejected in both
            // modes.
            if (pin.length() < binding.pinView.getItemCount()) {
                utility.showToast(getString(R.string.pin_short));
            } else if (isSet) {
                preference.setString(preference.SECURITY_PIN, pin);
                preference.setString(preference.SECURITY_TYPE, "pin");
                // The fingerprint flag comes from the FINGER extra, so a PIN set without that
                // extra turns fingerprint unlock off.
                preference.setBoolean(preference.SECURITY_PIN_FINGER, getIntent().getBooleanExtra(Constants.FINGER, false));
                preference.setBoolean(preference.IS_SECURITY, true);
                utility.showToast(getString(R.string.pin_set));
                finish();
            } else if (pin.equals(preference.getString(preference.SECURITY_PIN))) {
                openSettings();
            } else {
                utility.showToast(getString(R.string.wrong_pin));
                binding.pinView.setText("");
            }
        }
    }
}
