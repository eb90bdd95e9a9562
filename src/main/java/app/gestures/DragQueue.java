/*
 * Wraps one EventBuffer that holds queued drag items of type T.
 */
package app.gestures;

import androidx.compose.runtime.internal.StabilityInferred;

import events.EventBuffer;

@StabilityInferred(parameters = 0)
public final class DragQueue<T> {

    public final EventBuffer<T> queue = new EventBuffer<>();
}
