/*
 * Provides two path starters and a Firebase component factory. Its create hands the container
 * straight to FirebaseInstallationsRegistrar.a and returns that result to the component runtime.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class FirebaseInstallationsComponentProvider implements ComponentFactory {
    /**
     * From (0,0) with x 3, dy 2, dx -1 the pen visits (3,0), (3,2), (2,2); the path stays open.
     */
    public static PathBuilder createHorizontalStepPath(float startX, float startY, float x, float dy, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    /**
     * The vertical leg comes first: from (0,0) with y 4, x 2, dy 1 it visits (0,4), (2,4), (2,5).
     */
    public static PathBuilder createVerticalStepPath(float startX, float startY, float y, float x, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseInstallationsRegistrar.a(container);
    }
}
