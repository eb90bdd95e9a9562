/*
 * Theme, path and provider helpers with no shared state; each static method works only on its
 * arguments, and the class also acts as a FinishListener whose callback does nothing.
 */
package app.valsaza;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.listener.FinishListener;
import theme3.AppTheme;

public final class ColorValsaZa implements FinishListener {

    public static long getThemeColorValue(Composer composer, int i) {
        return AppTheme.getColors(composer, i).getScheme().getTone().getValue();
    }

    public static PathBuilder createVerticalPath(float x, float y, float vertical, float dx, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        // verticalLineTo is absolute: from (x, y) with vertical 5 the pen goes to (x, 5), and
        // lineToRelative then adds (dx, dy) from that point.
        builder.verticalLineTo(vertical);
        builder.lineToRelative(dx, dy);
        return builder;
    }

    public static StringBuilder registerConcatenated(String s, String second, String implName,
                                                     StringBuilder builder, ConfigurableProvider provider) {
        builder.append(s);
        builder.append(second);
        provider.addAlgorithm(implName, builder.toString());
        return new StringBuilder();
    }

    @Override
    public void onFinish() {
        // No-op.
    }
}
