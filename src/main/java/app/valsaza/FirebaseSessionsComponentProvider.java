/*
 * Combines a path helper with a Firebase component factory whose create passes the container to
 * FirebaseSessionsRegistrar.b and returns the result.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class FirebaseSessionsComponentProvider implements ComponentFactory {
    /**
     * Starts a new subpath without closing the previous one, then draws a relative vertical leg
     * and a horizontal leg to absolute x.
     */
    public static void appendVerticalMove(PathBuilder pathBuilder, float startX, float startY, float dy, float x) {
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
    }

    @Override
    public Object create(ComponentContainer registry) {
        return FirebaseSessionsRegistrar.b(registry);
    }
}
