/*
 * Builds MainActivity under Robolectric, stops its timer, then runs the timer task by hand and
 * checks the text view's final contents.
 */
package com.example.dubnalfsr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsFlagThen160Bits() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(1000); // lets the first tick end
        // Cancelling stops scheduled runs, so only the manual calls below change the text.
        activity.myTimer.cancel();
        // Runs main-looper work that the tick already posted before the manual runs start.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i = 0; i < 200; i++) {
            activity.new UpdateMyTimerTask().run();
        }
        // The expected text is "Flag :" followed by 160 bit characters.
        assertEquals("Flag :01100100011101010110001001101110011000010111101101110111001101000011000101110100"
                + "01011111011001100011000001110010001100110111011100110011011100100010000101111101",
                activity.txtView.getText().toString());
    }
}
