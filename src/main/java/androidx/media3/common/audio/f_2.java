/*
 * Two static helpers: one writes a warning log, and the other finishes a vector path segment.
 */
package androidx.media3.common.audio;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.common.util.Log;

public final class f_2 {
    public static void a(int i, String str, String str2) {
        // The tag is the third argument, and the message is the second argument followed by the
        // int, so "size=" and 4 give "size=4".
        Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    public static void b(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }
}
