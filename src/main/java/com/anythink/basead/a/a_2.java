/*
 * Requests and releases audio focus for media playback. a(Context) must run first: it fetches the
 * AudioManager and, on API 26 and later, builds the focus request that a() and b() both reuse.
 * Below API 26 both fall back to the stream-based calls with no listener.
 */
package com.anythink.basead.a;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import compat.ApiCompat;

public class a_2 {
    public static final String a = "a";
    private AudioManager b;
    private AudioFocusRequest c;

    public final void a(Context context) {
        this.b = (AudioManager) context.getSystemService("audio");
        if (Build.VERSION.SDK_INT >= 26) {
            // Usage 1 is USAGE_MEDIA and content type 3 is CONTENT_TYPE_MOVIE, both standard
            // AudioAttributes constants.
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(3).build();
            c = ApiCompat.prepareFocusRequest(ApiCompat.newFocusRequestBuilder().setAudioAttributes(attributes)).build();
        }
    }

    public final boolean a() {
        int result;
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                result = this.b.requestAudioFocus(this.c);
            } else {
                // Stream 3 is STREAM_MUSIC and hint 2 is AUDIOFOCUS_GAIN_TRANSIENT.
                result = this.b.requestAudioFocus((AudioManager.OnAudioFocusChangeListener) null, 3, 2);
            }

            // Only AUDIOFOCUS_REQUEST_GRANTED (1) counts as success. A failed or delayed result,
            // or any exception from the request, gives false.
            return result == 1;
        } catch (Exception e) {
            return false;
        }

    }

    public final void b() {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                ApiCompat.abandonAudioFocusRequest(this.b, this.c);
            } else {
                this.b.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) null);
            }
        } catch (Exception e) {
        }
    }
}
