/*
 * Builds a table from Indicator ordinals to case numbers 1 to 6 so a switch over indicators can
 * branch on ints. For example, HOME's ordinal slot holds 3. Any constant missing at runtime is
 * skipped by its own catch, and its slot, like any unlisted constant's, reads 0.
 */
package app.settings5;

import nl.talririx.models.enums.Indicator;

public final class IndicatorSwitchMap {
    public static final int[] $SwitchMap$nl$talririx$models$enums$Indicator;

    static {
        int[] is = new int[Indicator.values().length];
        try {
            is[Indicator.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Indicator.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Indicator.HOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Indicator.NIGHTMODE_BACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Indicator.NIGHTMODE_CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Indicator.HAMBURGER_EASTER_EGG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nl$talririx$models$enums$Indicator = is;
    }
}
