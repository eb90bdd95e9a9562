/*
 * Emoji choices, where each constant is paired with an int value fixed in its constructor;
 * getEntries exposes them in declaration order.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Emoji {
    SMILING(128516),
    HALO(128519),
    SUNGLASSES(128526),
    POOP(128169),
    THUMBS_UP(128077),

    MONKEY(128584),
    SUN(9728),
    FIRE(128293),
    RACING_CAR(127950),
    SIREN(128680),
    AUTOMOBILE(128663),
    POLICE_CAR(128659),

    PARTY_POPPER(127881),
    BICEPS(128170),
    OK_HAND(128076),
    CRYSTAL_BALL(128302),
    UNICORN(129412);

    /**
     * Assigned from the constructor argument for each constant and never changed afterwards.
     */
    private final int _unicode;

    Emoji(int unicodeMaxWidth) {
        this._unicode = unicodeMaxWidth;
    }

    public static EnumEntries<Emoji> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
