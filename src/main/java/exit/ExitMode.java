/*
 * Two modes for the exit sheet, each a stateless singleton. equals checks only the class and
 * hashCode returns a fixed constant, so any two NavigationMode objects are equal and hash alike,
 * as are any two StandardMode objects. toString gives Navigation or Standard.
 */
package exit;

import androidx.compose.runtime.internal.StabilityInferred;

public interface ExitMode {
    @StabilityInferred(parameters = 1)
    final class NavigationMode implements ExitMode {

        public static final NavigationMode INSTANCE = new NavigationMode();

        @Override
        public String toString() { return "Navigation"; }
        @Override
        public boolean equals(Object o) { return o instanceof NavigationMode; }
        @Override
        public int hashCode() { return -1281768226; }
    }

    @StabilityInferred(parameters = 1)
    final class StandardMode implements ExitMode {

        public static final StandardMode INSTANCE = new StandardMode();

        @Override
        public String toString() { return "Standard"; }
        @Override
        public boolean equals(Object o) { return o instanceof StandardMode; }
        @Override
        public int hashCode() { return 1899299847; }
    }
}
