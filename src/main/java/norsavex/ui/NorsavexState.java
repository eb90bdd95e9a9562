/*
 * Closed set of two singleton states, Parking and Norsavex. Each compares equal to any instance of
 * its own class, returns a constant hash and uses its simple name as its string form.
 */
package norsavex.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class NorsavexState {

    @StabilityInferred(parameters = 1)
    public static final class Parking extends NorsavexState {
        public static final Parking INSTANCE = new Parking();
        /**
         * equals tests by class, so a second Parking instance would still compare equal to
         * INSTANCE.
         */
        @Override public final boolean equals(Object obj) { return this == obj || obj instanceof Parking; }
        @Override public final int hashCode() { return -1778985850; }
        @Override public final String toString() { return "Parking"; }
    }

    @StabilityInferred(parameters = 1)
    public static final class Norsavex extends NorsavexState {
        public static final Norsavex INSTANCE = new Norsavex();
        @Override public final boolean equals(Object obj) { return this == obj || obj instanceof Norsavex; }
        @Override public final int hashCode() { return -2128641643; }
        @Override public final String toString() { return "Norsavex"; }
    }
}
