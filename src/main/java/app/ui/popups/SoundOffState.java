/*
 * Lists the three sound-off states, each tied to a string resource for its label.
 */
package app.ui.popups;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import rge.tech.usuarios.R;

public enum SoundOffState {
    OFF(R.string.sound_off_warning_off),
    WARNING(R.string.sound_off_warning_notifications),
    ON(R.string.sound_off_warning_on);

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<SoundOffState> entries = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();
    private final int stateName;

    public static final class Companion {
    }

    SoundOffState(@StringRes int stateName) {
        this.stateName = stateName;
    }

    public static EnumEntries<SoundOffState> getEntries() {
        return entries;
    }

    /**
     * Returns a resource id, not text; it must be resolved against resources to get the label.
     */
    public final int getStateName() {
        return stateName;
    }
}
