/*
 * Calls TrafficBarComposables.TrafficBarReportAheadItems with the Composer it is given, so the
 * same call can be made again. The constraints scope, event list, item limit, spacing, offset,
 * height and flags all stay as stored.
 */
package app.lookahead;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

public final class BoxConstraintsContent implements kotlin.jvm.functions.Function2 {
    public final BoxWithConstraintsScope scope;
    public final List events;
    public final int maxItems;
    public final float spacing;
    public final long offsetPx;
    public final float height;
    public final int flags;

    public BoxConstraintsContent(BoxWithConstraintsScope scope, List events, int maxItems, float spacing, long offsetPx, float height, int flags) {
        this.scope = scope;
        this.events = events;
        this.maxItems = maxItems;
        this.spacing = spacing;
        this.offsetPx = offsetPx;
        this.height = height;
        this.flags = flags;
    }

    /**
     * The second argument is unboxed only so that a null or non-Integer value fails early; its
     * value is discarded.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).intValue();

        // Bit 0 is added to the stored flags before updateChangedFlags recomputes them for this
        // call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BoxWithConstraintsScope scope = this.scope;
        List events = this.events;
        int maxItems = this.maxItems;
        float spacing = this.spacing;
        long offsetPx = this.offsetPx;
        float height = this.height;

        TrafficBarComposables.TrafficBarReportAheadItems(scope, events, maxItems, spacing, offsetPx, height, $composer, $changed);
        return Unit.INSTANCE;
    }
}
