/*
 * Builds a table indexed by EmailState ordinal that gives each listed constant a case number from
 * 1 to 5, so code can switch on EmailState by int.
 */
package norsavex.navigation;

import nl.talririx.models.enums.EmailState;

public final class EmailStateMapping {
    public static final int[] $SwitchMap$nl$talririx$models$enums$EmailState;

    static {
        // Sized from values() when the class loads, so every ordinal is in range, and slots that
        // are never set stay 0.
        int[] switchMap = new int[EmailState.values().length];
        // Each NoSuchFieldError catch skips a constant that is absent from the EmailState present
        // at runtime and leaves its slot 0, so class loading does not fail.
        try {
            switchMap[EmailState.NOT_VALIDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EmailState.HAS_4411_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EmailState.VALIDATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EmailState.NO_EMAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EmailState.NO_ACCOUNT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nl$talririx$models$enums$EmailState = switchMap;
    }
}
