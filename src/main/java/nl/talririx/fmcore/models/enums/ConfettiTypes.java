/*
 * Confetti colours, where each constant carries the Android drawable resource id used to draw it.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import rge.tech.usuarios.R;

public enum ConfettiTypes {
    BLUE(R.drawable.confetti_blue),
    RED(R.drawable.confetti_red),
    ORANGE(R.drawable.confetti_orange),
    YELLOW(R.drawable.confetti_yellow),
    GREEN(R.drawable.confetti_green),
    PURPLE(R.drawable.confetti_purple);

    /**
     * Set once per constant from the R.drawable reference passed in the constructor and returned
     * unchanged by getDrawableId.
     */
    private final int drawableId;

    public final int getDrawableId() {
        return this.drawableId;
    }

    ConfettiTypes(int id) {
        this.drawableId = id;
    }

    public static EnumEntries<ConfettiTypes> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
