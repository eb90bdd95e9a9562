/*
 * Combines path and string helpers with a media3 CmcdConfiguration.Factory whose
 * createCmcdConfiguration delegates to the static Factory.a for each MediaItem.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import java.util.List;

public final class o_2 implements CmcdConfiguration.Factory {
    /**
     * From the current point it draws to (x, y), across to lineX, and down by dy, then closes. It
     * returns every node built so far on this builder, not only these.
     */
    public static List b(PathBuilder pathBuilder, float x, float y, float lineX, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineTo(lineX);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Writes the color's text form from Color.toString_impl, then the suffix; the builder is
     * changed in place.
     */
    public static void c(long color, String suffix, StringBuilder sb) {
        sb.append((Object) Color.toString_impl(color));
        sb.append(suffix);
    }

    /**
     * Mixes absolute and relative steps: from (0,0), with x=2, y1=1, dx=3 and y2=5, the points are
     * (2,0), (2,1), (5,1) and (5,5) before closing.
     */
    public static void d(PathBuilder pathBuilder, float x, float y1, float dx, float y2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.a(mediaItem);
    }
}
