/*
 * Recompose callback that holds every argument of ReportDetailsBottomSheet, so the sheet can be
 * composed again. It keeps the same modifier, report, title, two booleans and four callbacks, plus
 * the captured change flags.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.report.Report;

public final class ReportCardWrapper implements Function2 {

    public final Modifier modifier;

    public final boolean showActions;

    public final Report report;

    public final String title;

    public final boolean enabled;

    public final Function0 onDismiss;

    public final Function0 onEdit;

    public final Function1 onSelect;

    public final Function0 onCancel;

    public final int changedFlags;

    public ReportCardWrapper(Modifier modifier, boolean showActions, Report report, String title, boolean enabled, Function0 onDismiss, Function0 onEdit, Function1 onSelect, Function0 onCancel, int changedFlags) {
        this.modifier = modifier;
        this.showActions = showActions;
        this.report = report;
        this.title = title;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object composer, Object i) {

        Composer composer1 = (Composer) composer;
        ((Number) i).intValue();
        // Bit 0 is set before updateChangedFlags so the re-run is forced; for example,
        // changedFlags 8 becomes 9.
        int defaultValue = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments follow ReportDetailsBottomSheet's order. onDismiss, onEdit and onCancel share
        // the type Function0, and the two booleans sit near each other, so a swap would still
        // compile.
        ReportDetailsBottomSheetKt.ReportDetailsBottomSheet(this.modifier, this.showActions, this.report, this.title, this.enabled, this.onDismiss, this.onEdit, this.onSelect, this.onCancel, composer1, defaultValue);

        return Unit.INSTANCE;
    }
}
