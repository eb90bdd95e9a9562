package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorComponentProvider implements InstanceFactory {
    /**
     * Creates a new path with one segment ending at (startX + lineDx, startY + lineDy).
     */
    public static PathBuilder createRelativeLine(float startX, float startY, float lineDx, float lineDy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(lineDx, lineDy);
        return pathBuilder;
    }

    @Override
    public Object create(DependencyContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}
