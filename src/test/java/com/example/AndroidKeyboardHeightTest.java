/*
 * Checks under Robolectric that AndroidKeyboardHeight reports how much of the screen's bottom is
 * covered, and zero once nothing is covered or only a small strip is. setUp calls init with a
 * fresh activity and records the decor root's height, and coverBottom shrinks the display from
 * that height and runs a layout pass.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidKeyboardHeightTest {
    private View mDecorView;
    private int mScreenHeight;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidKeyboardHeight.init(activity);
        mDecorView = activity.getWindow().getDecorView();
        // Captured once, before any display change, as the full-screen height coverBottom
        // subtracts from.
        mScreenHeight = mDecorView.getRootView().getHeight();
    }

    // Under Robolectric the visible display frame follows the display's size while the
    // decor view keeps its height: a shorter display stands for a keyboard over the screen's bottom.
    private void coverBottom(int pixels) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(mScreenHeight - pixels);
        // The layout pass must run on the main looper before asserting, or the height would not
        // yet reflect the change.
        mDecorView.requestLayout();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reportsKeyboardWhileShownAndZeroOnceItGoes() {
        // On a 1000 px screen this is 400 px, well above the 15% threshold of 150 px.
        int keyboard = mScreenHeight * 2 / 5;
        coverBottom(keyboard);
        assertEquals(keyboard, AndroidKeyboardHeight.getKeyboardHeight());

        // Zero restores the full display height, so no keyboard should be reported.
        coverBottom(0);
        assertEquals(0, AndroidKeyboardHeight.getKeyboardHeight());
    }

    @Test
    public void ignoresDifferenceUnderFifteenPercentOfScreen() {
        // On a 1000 px screen this covers 100 px, below the 150 px threshold, so 0 is expected.
        coverBottom(mScreenHeight / 10);
        assertEquals(0, AndroidKeyboardHeight.getKeyboardHeight());
    }
}
