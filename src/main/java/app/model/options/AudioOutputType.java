/*
 * Lists the two audio output choices, A2DP and HSP, each tied to a string resource id that
 * getTextRes returns for display; the companion object has no members.
 */
package app.model.options;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import rge.tech.usuarios.R;

public enum AudioOutputType {
    A2DP(R.string.audio_a2dp),
    HSP(R.string.audio_hsp);

    private final int text;
    public static final AudioOutputTypeCompanion Companion = new AudioOutputTypeCompanion();
    /**
     * Built from values() at class load, listing entries in declaration order.
     */
    private static final EnumEntries<AudioOutputType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    AudioOutputType(@StringRes int i) {
        this.text = i;
    }

    public final int getTextRes() {
        return this.text;
    }

    public static final class AudioOutputTypeCompanion {
    }
}
