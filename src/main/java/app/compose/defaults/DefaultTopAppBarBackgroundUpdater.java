/*
 * Replays a Loader call when the composer restarts its scope. It passes back the modifier, border
 * width, enabled flag, corner radius, elevation and color captured at construction, together with
 * the original changed bitmask.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DefaultTopAppBarBackgroundUpdater implements Function2 {
    public final Modifier modifier;
    public final float borderWidth;
    public final boolean enabled;
    public final float cornerRadius;
    public final float elevation;
    public final long color;
    public final int changedFlags;

    public DefaultTopAppBarBackgroundUpdater(Modifier modifier, float borderWidth, boolean enabled, float cornerRadius, float elevation, long color, int changedFlags) {
        this.modifier = modifier;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 is OR-ed into the stored flags to mark the re-run as forced. The composer's own
        // changed argument plays no part in this call.
        LoaderKt.Loader(this.modifier, this.borderWidth, this.enabled, this.cornerRadius, this.elevation, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
