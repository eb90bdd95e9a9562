/*
 * Two vertical offsets, Shown at 0 and Hidden at -1000, read through getOffset.
 */
package app.toast;

public enum SnackBarOffset {

    Shown(0.0f),
    Hidden(-1000.0f);

    private final float offset;

    SnackBarOffset(float offset) {
        this.offset = offset;
    }

    public final float getOffset() {
        return offset;
    }

    /**
     * Exposes the values as Kotlin EnumEntries.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
