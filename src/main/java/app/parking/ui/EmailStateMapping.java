/*
 * Gives each EmailState constant a case number from 1 to 5, stored at its ordinal, for switches
 * over EmailState.
 */
package app.parking.ui;

import nl.talririx.models.enums.EmailState;

public final class EmailStateMapping {
    // Maps each EmailState to the case number used by switch statements.
    public static final int[] $SwitchMap$nl$talririx$models$enums$EmailState;

    static {
        // Sized from values(), so every ordinal has a slot; a slot not set below stays 0, which
        // matches no case.
        int[] mapping = new int[EmailState.values().length];
        try {
            // Each assignment is guarded on its own, so a constant absent at run time only leaves
            // its slot at 0 and does not fail class initialisation.
            mapping[EmailState.NOT_VALIDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailState.HAS_4411_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailState.VALIDATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailState.NO_EMAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailState.NO_ACCOUNT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nl$talririx$models$enums$EmailState = mapping;
    }
}
