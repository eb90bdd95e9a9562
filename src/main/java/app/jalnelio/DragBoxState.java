/*
 * Gives the two positions of the drag-to-expand box, each as a singleton used as an anchor key.
 */
package app.jalnelio;

import androidx.compose.runtime.internal.StabilityInferred;

public interface DragBoxState {

    @StabilityInferred(parameters = 1)
    public final class Collapsed implements DragBoxState {
        public static final Collapsed INSTANCE = new Collapsed();

        /**
         * Any Collapsed instance equals any other, so map lookups hold even if a second instance
         * were created.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Collapsed)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps the hash consistent with type-based equality.
            return 329143259;
        }

        @Override
        public final String toString() {
            return "Collapsed";
        }
    }

    @StabilityInferred(parameters = 1)
    public final class Expanded implements DragBoxState {
        public static final Expanded INSTANCE = new Expanded();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Expanded)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed constant keeps the hash consistent with type-based equality.
         */
        @Override
        public final int hashCode() {
            return -1573492043;
        }

        @Override
        public final String toString() {
            return "Expanded";
        }
    }
}
