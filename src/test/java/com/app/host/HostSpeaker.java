/*
 * Fakes audio playback during tests. Each data source is registered with ShadowMediaPlayer's media
 * info just before the superclass sets it, so it gets a duration. A file's duration comes from
 * counting its AMR frames, and a file descriptor always gets one second. file holds what start
 * prints, and is null when there is nothing to announce.
 */
package com.app.host;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stands in for the phone's speaker (Robolectric's MediaPlayer plays only media a test registered):
 * a file that exists plays, an AMR-NB file for as long as its frames last (20 ms each), a file in
 * another format, which it can't decode, for a second; it prints "[sound] playing FILE" as it starts.
 * A sound given as a file descriptor (an asset) plays for a second too, printed as "a sound of N bytes".
 */
@Implements(MediaPlayer.class)
public class HostSpeaker extends ShadowMediaPlayer {
    /** The bytes of an AMR-NB frame, its header byte included, by its frame type. */
    private static final int[] AMR_FRAME = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};
    /**
     * The path or description printed on start. It is null after a path that names no file, so
     * such a source plays silently.
     */
    private String file;

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        // Cleared first so a missing path doesn't inherit the previous source's name.
        file = null;
        if (new File(path).isFile()) {
            // The duration is registered before super.setDataSource so the shadow finds it when
            // the source is set. The whole file is read to count its frames.
            addMediaInfo(DataSource.toDataSource(path), new MediaInfo(millis(Files.readAllBytes(new File(path).toPath())), 0));
            file = path;
        }
        // A path that isn't a file reaches the superclass unregistered and gets
        // ShadowMediaPlayer's own handling.
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        // Nothing is read from the descriptor; only its length appears in the printed text.
        addMediaInfo(DataSource.toDataSource(fd, offset, length), new MediaInfo(1000, 0));
        file = "a sound of " + length + " bytes";
        super.setDataSource(fd, offset, length);
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (file != null) {
            System.out.println("[sound] playing " + file);
        }
    }

    private static int millis(byte[] sound) {
        // Files shorter than six bytes or without the AMR header can't be measured and play for
        // 1000 ms.
        if (!new String(sound, 0, Math.min(6, sound.length), StandardCharsets.US_ASCII).equals("#!AMR\n")) {
            return 1000;
        }
        int frames = 0;
        // Each frame's first byte carries its type in bits 3 to 6, and the table gives how far to
        // jump. Only a frame's start is checked, so a truncated last frame still counts.
        for (int i = 6; i < sound.length; i += AMR_FRAME[(sound[i] >> 3) & 0xF]) {
            frames++;
        }
        // Example: HostMicrophone's 56-byte file holds 50 one-byte frames, so it plays for 1000
        // ms.
        return frames * 20;
    }
}
