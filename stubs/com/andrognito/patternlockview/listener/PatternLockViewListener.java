/*
 * Stand-in for the pattern lock library's listener (com.andrognito.patternlockview), which no
 * reachable registry serves; written from this app's calls.
 */
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {
    /**
     * The finger left the view; pattern holds the dots crossed, in order.
     */
    void onComplete(List<PatternLockView.Dot> pattern);
}
