/*
 * Static table, built once at class load, from each RelativeVolumeType ordinal to a small case
 * number: LOWER gives 1, NORMAL gives 2 and LOUDER gives 3.
 */
package app.device2;

import nl.talririx.fmcore.models.enums.RelativeVolumeType;

// Maps RelativeVolumeType ordinals to switch case indices
public final class VolumeTypeMappings {
    public static final int[] $SwitchMap$nl$talririx$fmcore$models$enums$RelativeVolumeType;

    static {
        // The array is sized by the enum's constant count at run time, so any constant not
        // assigned below reads as 0.
        int[] mapping = new int[RelativeVolumeType.values().length];
        // Each assignment catches NoSuchFieldError, so a constant absent at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            mapping[RelativeVolumeType.LOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RelativeVolumeType.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RelativeVolumeType.LOUDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nl$talririx$fmcore$models$enums$RelativeVolumeType = mapping;
    }
}
