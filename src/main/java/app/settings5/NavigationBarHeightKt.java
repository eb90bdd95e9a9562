/*
 * Composable that reads the root window insets of the current LocalView. It takes the bottom edge
 * of the navigation-bar insets in pixels and converts that to dp with the current LocalDensity.
 * For example, 126 px at density 3.0 gives 42 dp.
 */
package app.settings5;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class NavigationBarHeightKt {
    /** Height of the navigation bar inset in dp, or 0 when unknown. */
    @Composable
    public static final float getNavigationBarHeight(Composer composer) {
        int i2 = 0;
        // Start and end trace calls are paired on the same condition so a trace section is always
        // closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1358659686, 0, -1, "nl.talririx.utils.getNavigationBarHeight (getNavigationBarHeight.kt:10)");
        }
        // Null when the view is not attached to a window, leaving the height at 0 px.
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        if (rootWindowInsets != null) {
            Insets insets = rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            if (insets != null) {
                // Only the bottom edge is used, so a side-mounted navigation bar yields 0.
                i2 = insets.bottom;
            }
        }
        float r3 = composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM(i2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return r3;
    }
}
