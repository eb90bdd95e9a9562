package overlay;

import app.guard.ContextGuard;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Whether the user may have the overlay (a Pro feature), for the application's background check.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface OverlayEntryPoint {
    ContextGuard overlayPermission();
}
