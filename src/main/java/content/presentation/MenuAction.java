/*
 * A closed set of menu actions, each a singleton object. equals checks the type, so any two
 * instances of the same action compare equal, while hashCode and toString return fixed values. In
 * the shown code, ActionClickHandler sends OpenMenuAction.
 */
package content.presentation;

import androidx.compose.runtime.internal.StabilityInferred;

public interface MenuAction {

    @StabilityInferred(parameters = 1)
    final class OpenMenuAction implements MenuAction {
        /**
         * The single shared instance. The private constructor keeps other code from creating more.
         */
        public static final OpenMenuAction INSTANCE = new OpenMenuAction();

        private OpenMenuAction() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test makes equality depend on the class alone and returns false for
            // null.
            return obj instanceof OpenMenuAction;
        }

        @Override
        public int hashCode() {
            return -376126532;
        }

        @Override
        public String toString() {
            return "OpenMenuAction";
        }
    }

    @StabilityInferred(parameters = 1)
    final class OpenSettingsAction implements MenuAction {
        /**
         * Shared singleton, kept unique by the private constructor below.
         */
        public static final OpenSettingsAction INSTANCE = new OpenSettingsAction();

        private OpenSettingsAction() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same type-only equality as OpenMenuAction, so the two actions never compare equal to
            // each other.
            return obj instanceof OpenSettingsAction;
        }

        @Override
        public int hashCode() {
            return -1335735296;
        }

        @Override
        public String toString() {
            return "OpenSettingsAction";
        }
    }
}
