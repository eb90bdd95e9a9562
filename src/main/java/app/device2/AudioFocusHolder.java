/*
 * Static slot holding one shared AudioFocusRequest; the class requires API level 26.
 */
package app.device2;

import android.media.AudioFocusRequest;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class AudioFocusHolder {

    public static AudioFocusRequest audioFocusRequest;

}
