/*
 * Lists three audio stream choices, automatic, alarm and media, each holding the string resource
 * id that getTextRes returns; the companion object has no members.
 */
package app.model.options;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import rge.tech.usuarios.R;

public enum AudioStreamType {
    AUTOMATIC(R.string.audiostream_automatic),
    ALARM(R.string.audiostream_alarm_shorter),
    MEDIA(R.string.audiostream_media_shorter);

    private final int text;
    public static final AudioStreamTypeCompanion Companion = new AudioStreamTypeCompanion();
    /**
     * Entry list in declaration order, so AUTOMATIC comes first and MEDIA last.
     */
    private static final EnumEntries<AudioStreamType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    AudioStreamType(@StringRes int i) {
        this.text = i;
    }

    public final int getTextRes() {
        return this.text;
    }

    public static final class AudioStreamTypeCompanion {
    }
}
