package com.torvarix.android;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the short answer tones; they are generated, so no sound file is needed.
 */
public class EbSoundHelper {

    private static final int TONE_MS = 200;
    private final ToneGenerator toneGenerator;

    public EbSoundHelper(Activity activity) {
        // The tones play on the music stream at full generator volume, so media volume sets how
        // loud they are.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    }

    public void playRightAnsTune() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, TONE_MS);
    }

    public void playWrongAnsTune() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, TONE_MS);
    }
}
