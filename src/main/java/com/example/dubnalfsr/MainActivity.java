/*
 * Builds a bit stream from two linked shift registers and appends one bit to a text view each
 * minute, stopping after 160 bits. A timer task shows regFR's low bit, moves regFL's low bit into
 * regFR and feeds regFL the parity of both registers' masked bits.
 */
package com.example.dubnalfsr;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    long regFL = 195234619L;
    long regFR = 807619044748838L;
    long regL = 535203689L;
    long regR = 301889084780846L;
    /**
     * Single-bit masks that are OR'd in to place the new bit shifted into regFL and regFR.
     */
    long setBitL = 536870912;
    long setBitR = 562949953421312L;
    Timer myTimer;
    TextView txtView;
    long bits_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        myTimer = new Timer();
        txtView = findViewById(R.id.FlagField);
        txtView.setText("Flag :");
        // Runs once at once, then every 60000 ms on the timer's own thread.
        myTimer.scheduleAtFixedRate(new UpdateMyTimerTask(), 0, 60000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTimer.cancel();
    }

    class UpdateMyTimerTask extends TimerTask {
        public void run() {
            if (txtView == null){
                return;
            }
            if (bits_count == 160) {
                return;
            }
            bits_count++;
            String bit = (regFR & 1L) + "";
            // The view can only be changed on the UI thread, so the append is posted there.
            runOnUiThread(() -> txtView.append(bit)); //append 1 bit
            long ANDR = regFR & regR;
            long ANDL = regFL & regL;
            // The parity of this combined count decides the bit fed into regFL.
            long pSum = Long.bitCount(ANDR) + Long.bitCount(ANDL);
            regFR >>= 1;
            // regFL's low bit is read before regFL shifts, so it is carried into regFR.
            if ((regFL & 1L) == 1) {
                regFR |= setBitR;
            }
            regFL >>= 1;
            if ((pSum & 1) == 1) {
                regFL |= setBitL;
            }
        }
    }

}
