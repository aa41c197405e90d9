/*
 * Lets the user pick a lock to set, opening the PIN or pattern screen in set mode and finishing
 * itself, so after setting, the user returns to the screen below. The fingerprint option appears
 * only when the device reports sensor hardware. It sets a PIN lock that also allows fingerprint
 * unlock.
 */
package com.eldezo.love.secret.diary.app.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.eldezo.love.secret.diary.app.R;
import com.eldezo.love.secret.diary.app.binding.ActivitySecurityBinding;
import com.eldezo.love.secret.diary.app.model.AppController;
import com.eldezo.love.secret.diary.app.model.Constants;

/**
 * Lock chooser: opens the PIN or pattern screen to set that lock, and closes once it has.
 */
public class SecurityActivity extends AppCompatActivity {
    private FingerprintManager fingerprintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySecurityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_security);
        binding.setEventHandler(new EventHandler());
        fingerprintManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getSystemService(FingerprintManager.class) : null;
        // Hardware presence only controls visibility; enrolled fingerprints are checked at click
        // time in onFingerprint.
        boolean hasFingerprint = fingerprintManager != null && fingerprintManager.isHardwareDetected();
        binding.tvFingerPrint.setVisibility(hasFingerprint ? View.VISIBLE : View.GONE);
    }

    private void openSetScreen(Class<?> screen, boolean finger) {
        // SET_LOCK is always true here, so the opened screen saves rather than checks; FINGER
        // tells the PIN screen whether to allow fingerprint unlock.
        startActivity(new Intent(this, screen).putExtra(Constants.SET_LOCK, true).putExtra(Constants.FINGER, finger));
        finish();
    }

    public class EventHandler {
        public void onPIN(View view) {
            openSetScreen(PinActivity.class, false);
        }

        public void onPattern(View view) {
            openSetScreen(PatternActivity.class, false);
        }

        public void onFingerprint(View view) {
            // Without an enrolled fingerprint, a toast shows and the chooser stays open.
            if (fingerprintManager.hasEnrolledFingerprints()) {
                openSetScreen(PinActivity.class, true);
            } else {
                AppController.getInstance().getUtility().showToast(getString(R.string.no_fingerprint));
            }
        }
    }
}
