/*
 * Three helpers with no shared state: a font weight adjustment lookup, a path tail, and closing a
 * composer group.
 */
package androidx.compose.animation;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class d_2 {
    /**
     * Configuration.fontWeightAdjustment is available only from API level 31.
     */
    public static int a(Configuration config) {
        return config.fontWeightAdjustment;
    }

    public static void b(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * Closes the replace group and then the node, in that order, and reports whether composition
     * tracing is active.
     */
    public static boolean c(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
