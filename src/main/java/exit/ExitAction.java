/*
 * Closed set of user choices from the exit sheet, delivered to an action callback. Three choices
 * are stateless singletons whose equals only checks the class and whose hashCode is a fixed
 * constant. DontShowAgainAction carries a boolean and compares by that value, so two instances
 * with the same flag are equal.
 */
package exit;

import androidx.compose.runtime.internal.StabilityInferred;

public interface ExitAction {
    
    @StabilityInferred(parameters = 1)
    final class CloseAppAction implements ExitAction {

        /**
         * Equality is by type, so even a second instance created elsewhere would equal INSTANCE.
         */
        public static final CloseAppAction INSTANCE = new CloseAppAction();

        @Override
        public String toString() { return "CloseApp"; }
        @Override
        public boolean equals(Object o) { return o instanceof CloseAppAction; }
        @Override
        public int hashCode() { return -1784987567; }
    }

    @StabilityInferred(parameters = 1)
    final class DismissAction implements ExitAction {

        public static final DismissAction INSTANCE = new DismissAction();

        @Override
        public String toString() { return "Dismiss"; }
        @Override
        public boolean equals(Object o) { return o instanceof DismissAction; }
        @Override
        public int hashCode() { return -637916606; }
    }

    @StabilityInferred(parameters = 1)
    final class DontShowAgainAction implements ExitAction {
        /**
         * The flag is the whole state: toString shows it, e.g. DontShowAgain(value=true), and
         * hashCode is Boolean.hashCode of it.
         */
        public final boolean dontShowAgain;
        public DontShowAgainAction(boolean dontShowAgain) { this.dontShowAgain = dontShowAgain; }

        @Override
        public String toString() { return "DontShowAgain(value=" + dontShowAgain + ")"; }
        @Override
        public boolean equals(Object o) {
            // The reference check first is a shortcut; the value comparison below gives the same
            // answer.
            if (this == o) { return true; }
            if (!(o instanceof DontShowAgainAction)) { return false; }
            return dontShowAgain == ((DontShowAgainAction) o).dontShowAgain;
        }
        @Override
        public int hashCode() { return Boolean.hashCode(dontShowAgain); }
    }

    @StabilityInferred(parameters = 1)
    final class StopRouteAction implements ExitAction {

        public static final StopRouteAction INSTANCE = new StopRouteAction();

        @Override
        public String toString() { return "StopRoute"; }
        @Override
        public boolean equals(Object o) { return o instanceof StopRouteAction; }
        @Override
        public int hashCode() { return -1693985505; }
    }
}
