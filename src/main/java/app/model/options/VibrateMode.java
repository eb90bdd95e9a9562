/*
 * Lists four vibration modes, never, short, normal and long, each with a title and a description
 * string resource read through getTitleRes and getDescriptionRes; the companion object has no
 * members.
 */
package app.model.options;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import rge.tech.usuarios.R;

public enum VibrateMode {
    NEVER(R.string.screen_settings_volume_vibrate_never, R.string.screen_settings_volume_vibrate_description_never),
    SHORT(R.string.screen_settings_volume_vibrate_short, R.string.screen_settings_volume_vibrate_description_short),
    NORMAL(R.string.screen_settings_volume_vibrate_normal, R.string.screen_settings_volume_vibrate_description_normal),
    LONG(R.string.screen_settings_volume_vibrate_long, R.string.screen_settings_volume_vibrate_description_long);

    private final int description;
    private final int text;
    public static final VibrateModeCompanion Companion = new VibrateModeCompanion();
    private static final EnumEntries<VibrateMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The first id is the title, kept in the field named text, and the second is the description;
     * every entry passes them in that order.
     */
    VibrateMode(@StringRes int i, @StringRes int i2) {
        this.text = i;
        this.description = i2;
    }

    public final int getDescriptionRes() {
        return this.description;
    }

    /**
     * Reads the field named text, which holds the title id.
     */
    public final int getTitleRes() {
        return this.text;
    }

    public static final class VibrateModeCompanion {
    }
}
