/*
 * Immutable state of the about screen, made of three boolean flags. It is built directly or
 * through copy, which merges chosen fields of an existing state with new values by bit mask.
 * Equality and the hash code cover all three flags, and the no-argument constructor sets every
 * flag to false.
 */
package app.about;

import androidx.compose.runtime.internal.StabilityInferred;

import composables.texts.OptionsStringBuilder;

@StabilityInferred(parameters = 1)
public final class AboutState {
    public final boolean isGdpr;
    public final boolean isTestManager;
    public final boolean developerOptionsIsVisible;

    public AboutState(boolean isGdpr, boolean isTestManager, boolean developerOptionsIsVisible) {
        this.isGdpr = isGdpr;
        this.isTestManager = isTestManager;
        this.developerOptionsIsVisible = developerOptionsIsVisible;
    }

    // Each set bit of mask keeps the matching value of state
    public static AboutState copy(AboutState state, boolean isGdpr, boolean isTestManager, int mask) {
        // Bit 1 keeps isGdpr, bit 2 keeps isTestManager and bit 4 keeps developerOptionsIsVisible;
        // with bit 4 clear, the new state has that flag true. For example, mask 5 copies isGdpr
        // and developerOptionsIsVisible from state and takes isTestManager from the argument.
        if ((mask & 1) != 0) {
            isGdpr = state.isGdpr;
        }
        if ((mask & 2) != 0) {
            isTestManager = state.isTestManager;
        }
        boolean developerOptionsIsVisible = true;
        if ((mask & 4) != 0) {
            developerOptionsIsVisible = state.developerOptionsIsVisible;
        }
        state.getClass();
        state.getClass();
        return new AboutState(isGdpr, isTestManager, developerOptionsIsVisible);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutState)) {
            return false;
        }
        AboutState aboutState = (AboutState) other;
        return this.isGdpr == aboutState.isGdpr && this.isTestManager == aboutState.isTestManager && this.developerOptionsIsVisible == aboutState.developerOptionsIsVisible;
    }

    @Override
    public final int hashCode() {
        // Combines the three booleans in field order with multiplier 31, so states that are equal
        // give equal hashes.
        return Integer.hashCode(0) + androidx.compose.animation.n.a(androidx.compose.animation.n.a(Boolean.hashCode(this.isGdpr) * 31, 31, this.isTestManager), 31, this.developerOptionsIsVisible);
    }

    @Override
    public final String toString() {
        return androidx.appcompat.app.d_2.c(OptionsStringBuilder.appendOptionFlags("AboutState(isGdpr=", ", isTestManager=", ", developerOptionsIsVisible=", this.isGdpr, this.isTestManager), this.developerOptionsIsVisible, ", developerOptionsClickCount=0)");
    }

    public AboutState() {
        this.isGdpr = false;
        this.isTestManager = false;
        this.developerOptionsIsVisible = false;
    }
}
