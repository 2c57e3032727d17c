/*
 * Fakes the microphone during tests. start records the clock, and stop writes a silent AMR-NB file
 * to the recorder's output path whose length matches the time between start and stop.
 */
package com.app.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stands in for the phone's microphone (Robolectric's MediaRecorder writes no file): the room is
 * silent, and stop writes what was recorded to the output file as AMR-NB, the format the app records
 * in: the "#!AMR\n" header and one frame with no sound (NO_DATA) for every 20 ms between start and stop.
 */
@Implements(MediaRecorder.class)
public class HostMicrophone extends ShadowMediaRecorder {
    /**
     * The value of SystemClock.elapsedRealtime() when start ran; stop measures the recording from
     * it.
     */
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // Six bytes of header plus one byte per whole 20 ms, with the remainder dropped: 1000 ms
        // gives 50 frames, 56 bytes, and 59 ms gives 2 frames.
        byte[] amr = new byte[6 + (int) ((SystemClock.elapsedRealtime() - started) / 20)];
        // Every byte becomes the one-byte NO_DATA frame (HostSpeaker reads type 15 from 0x7C and
        // skips 1 byte), then the first six are overwritten with the header.
        Arrays.fill(amr, (byte) 0x7C);
        System.arraycopy("#!AMR\n".getBytes(StandardCharsets.US_ASCII), 0, amr, 0, 6);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(amr);
        } catch (IOException e) {
            // The failure is rethrown unchecked because stop() can't declare IOException; the test
            // then fails instead of continuing with no recording.
            throw new IllegalStateException("the recording could not be written to " + getOutputPath(), e);
        }
    }
}
