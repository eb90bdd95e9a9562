/*
 * Pairs a hashing step and a path tail with a Firebase ComponentFactory that returns the
 * ScheduledExecutorService from ExecutorsRegistrar.b_4.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import com.google.firebase.components.ComponentContainer;

public final class h_2 implements com.google.firebase.components.ComponentFactory {
    /**
     * One step of an accumulating hash: Float.hashCode(0.0f) is 0, so f=0, i=5, c=31 gives 155,
     * and larger values wrap on int overflow.
     */
    public static int b(float f, int i, int c) {
        return c * (Float.hashCode(f) + i);
    }

    public static List c(PathBuilder pathBuilder, float x) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    @Override
    public final Object create(ComponentContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b_4.get();
    }
}
