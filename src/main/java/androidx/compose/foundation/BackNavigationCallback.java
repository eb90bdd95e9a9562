/*
 * Static helpers for Compose inspector properties, string building and vector paths, on a class
 * that also implements CallbackRegistry.Callback. The two path helpers can be chained on one
 * PathBuilder: buildPath starts an outline and returns the builder, and buildSecondSubpath
 * continues on that builder, closing the first outline and starting a second.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import callback.CallbackPayload;
import callback.CallbackRegistry;

public final class BackNavigationCallback implements CallbackRegistry.Callback {
    /**
     * Stores the value, boxed as a Dp, under key in the given sequence. It then returns
     * inspectorInfo's properties rather than the sequence argument.
     */
    public static ValueElementSequence addDpProperty(float value, ValueElementSequence valueElementSequence, String key, InspectorInfo inspectorInfo) {
        valueElementSequence.set(key, Dp.box_impl(value));
        return inspectorInfo.getProperties();
    }

    /**
     * Appends to whatever the builder already holds and returns its full contents: a builder
     * holding "w=" with value 1.5f and suffix "dp" yields "w=1.5dp".
     */
    public static String appendFloatAndString(StringBuilder stringBuilder, String suffix, float value) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * The vertical target f3 is absolute, while f4 and f6 are relative to the current point. For
     * example, (0, 0, 10, 5, -10) visits (0,0), (0,10), (5,10) and ends at (5,0).
     */
    public static PathBuilder buildPath(float f, float f2, float f3, float f4, float f6) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.verticalLineTo(f3);
        path.horizontalLineToRelative(f4);
        path.verticalLineToRelative(f6);
        return path;
    }

    /**
     * Draws a relative horizontal edge, then closes the current subpath back to its start. It then
     * begins a new subpath at (f2, f3) and draws one more relative horizontal edge, leaving that
     * subpath open for further calls.
     */
    public static void buildSecondSubpath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    @Override
    public void onCallback(CallbackPayload payload) {
    }
}
