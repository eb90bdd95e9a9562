/*
 * A CancellationException whose message is always "Drag finished".
 */
package app.gestures;

import java.util.concurrent.CancellationException;

public final class DragFinishedException extends CancellationException {
    public DragFinishedException() {
        super("Drag finished");
    }
}
