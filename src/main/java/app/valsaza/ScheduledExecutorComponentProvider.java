/*
 * Combines a path starter with a Firebase component factory whose create returns
 * ExecutorsRegistrar.c.get() cast to ScheduledExecutorService.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorComponentProvider implements ComponentFactory {
    /**
     * Starts an open path with one line measured from the start point.
     */
    public static PathBuilder createRelativeLine(float startX, float startY, float lineDx, float lineDy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(lineDx, lineDy);
        return pathBuilder;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Calls get on each create; a value of another type throws ClassCastException at the cast.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}
