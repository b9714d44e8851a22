/*
 * Gives an audio focus builder preset to transient gain, passes builders through unchanged and
 * abandons built requests.
 */
package compat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** Audio focus calls of API 26 and later. */
public abstract class ApiCompat {
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // Transient gain asks for focus briefly, expecting to return it.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioFocusRequest.Builder prepareFocusRequest(AudioFocusRequest.Builder builder) {
        return builder;
    }

    public static int abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest request) {
        // Returns AudioManager's result code.
        return audioManager.abandonAudioFocusRequest(request);
    }
}
