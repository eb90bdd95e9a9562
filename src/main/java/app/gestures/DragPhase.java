/*
 * Models the phases of a drag. Down, move and up each carry a position long, and idle has no data
 * and is shared as one instance.
 */
package app.gestures;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Represents the current phase of a drag gesture.
 */
@StabilityInferred(parameters = 1)
public abstract class DragPhase {

    @StabilityInferred(parameters = 1)
    public static final class DragDown extends DragPhase {
        public final long position;

        public DragDown(long position) {
            this.position = position;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DragMove extends DragPhase {
        public final long position;

        public DragMove(long position) {
            this.position = position;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DragUp extends DragPhase {
        public final long position;

        public DragUp(long position) {
            this.position = position;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DragIdle extends DragPhase {
        /**
         * A single shared instance is enough, since the phase has no fields to vary.
         */
        public static final DragPhase.DragIdle instance = new DragPhase.DragIdle();
    }
}
