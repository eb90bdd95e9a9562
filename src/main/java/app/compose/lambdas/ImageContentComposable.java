/*
 * Captures every argument of a MenuComposables.MenuHeader call so the Compose runtime can run that
 * call again later. When invoked with a Composer, it passes the stored values back to MenuHeader
 * unchanged, together with the stored change flags with bit 0 set. The second invoke argument is
 * ignored.
 */
package app.compose.lambdas;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ImageContentComposable implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Bitmap bitmap;
    public final Painter painter;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;
    public final String description;
    /**
     * Change flags from the original call; invoke ORs in bit 0 and routes the result through
     * updateChangedFlags before passing it on.
     */
    public final int changed;

    public ImageContentComposable(boolean enabled, String label, Bitmap bitmap, Painter painter, kotlin.jvm.functions.Function0 onClick, String subtitle, kotlin.jvm.functions.Function0 onSecondaryClick, String description, int changed) {
        this.enabled = enabled;
        this.label = label;
        this.bitmap = bitmap;
        this.painter = painter;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.onSecondaryClick = onSecondaryClick;
        this.description = description;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // With changed = 4, for example, MenuHeader receives updateChangedFlags(5).
        MenuComposables.MenuHeader(enabled, label, bitmap, painter, onClick, subtitle, onSecondaryClick, description, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
