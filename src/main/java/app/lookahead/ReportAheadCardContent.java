/*
 * Calls TrafficBarComposables.TrafficBarReportPath with the Composer it receives. It passes the
 * stored constraints scope, modifier, report metadata, corner radius, shape, padding and flags in
 * the same order as the fields.
 */
package app.lookahead;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import nl.talririx.fmcore.service.lookahead.model.ReportAheadMetadata;

import kotlin.Unit;

public final class ReportAheadCardContent implements kotlin.jvm.functions.Function2 {
    public final BoxWithConstraintsScope scope;
    public final Modifier modifier;
    public final ReportAheadMetadata metadata;
    /**
     * Kept as a raw long and handed on unchanged; nothing here reads or converts it.
     */
    public final long cornerRadius;
    public final Shape shape;
    public final PaddingValues padding;
    public final int flags;

    public ReportAheadCardContent(BoxWithConstraintsScope scope, Modifier modifier, ReportAheadMetadata metadata, long cornerRadius, Shape shape, PaddingValues padding, int flags) {
        this.scope = scope;
        this.modifier = modifier;
        this.metadata = metadata;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
        this.padding = padding;
        this.flags = flags;
    }

    /**
     * A non-Integer second argument throws ClassCastException; otherwise its value is ignored.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).getClass();

        // Bit 0 is set on the stored flags, and then updateChangedFlags adjusts them for this
        // repeated call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BoxWithConstraintsScope scope = this.scope;
        Modifier modifier = this.modifier;
        ReportAheadMetadata metadata = this.metadata;
        long cornerRadius = this.cornerRadius;
        Shape shape = this.shape;
        PaddingValues padding = this.padding;

        TrafficBarComposables.TrafficBarReportPath(scope, modifier, metadata, cornerRadius, shape, padding, $composer, $changed);
        return Unit.INSTANCE;
    }
}
