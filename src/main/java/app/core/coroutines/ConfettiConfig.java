/*
 * Pairs a list of items with an array of confetti types; the constructor stores both references
 * without copying, so callers share them.
 */
package app.core.coroutines;

import java.util.ArrayList;

import nl.talririx.fmcore.models.enums.ConfettiTypes;

public final class ConfettiConfig {
    public final ArrayList items;
    public final ConfettiTypes[] types;

    public ConfettiConfig(ArrayList arrayList, ConfettiTypes[] confettiTypesArr) {
        this.items = arrayList;
        this.types = confettiTypesArr;
    }
}
