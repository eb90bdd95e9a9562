/*
 * Static helpers on a MediaCodecSelector that forwards decoder lookups to MediaCodecSelector.a: a
 * list hash mix, a TopicsManager cast, a sized StringBuilder and two PathBuilder shape endings.
 */
package androidx.compose.foundation.layout;

import android.adservices.topics.TopicsManager;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class n1_2 implements MediaCodecSelector {
    public static int b(List list, int i2, int i3) {
        // For example, a list hash of 7 with i2 3 and i3 31 gives (7 + 3) * 31 = 310. Large values
        // wrap on int overflow.
        return (list.hashCode() + i2) * i3;
    }

    public static TopicsManager c(Object obj) {
        return (TopicsManager) obj;
    }

    public static StringBuilder d(int i2, String str) {
        // i2 sets only the initial capacity, and the builder grows past it if str is longer.
        return new StringBuilder(i2).append(str);
    }

    /**
     * Draws a line to (f2, f3), moves vertically by f4 and horizontally by f5 relative to that
     * point, closes the subpath, and returns every node the builder holds so far.
     */
    public static List e(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.lineTo(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void f(PathBuilder pathBuilder, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecSelector.a(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
