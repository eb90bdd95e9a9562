/*
 * Recompose callback for GalsaFenScreen. invoke casts the composer and adjusts both captured flag
 * words. It then replays the call with the stored sheet kind, report, photo listener, title, two
 * booleans and nine callbacks.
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
import reporting.PhotoPickerListener;
import reporting.ReportSheetKind;

/**
 * Holds every argument of GalsaFenScreen plus two change-flag words, so the screen can be
 * called again with exactly the values captured here.
 */
public final class ReportSheetWrapper implements Function2 {

    public final Modifier modifier;

    public final ReportSheetKind sheetState;

    public final Report report;

    public final PhotoPickerListener category;

    public final boolean enabled;

    public final String title;

    public final boolean expanded;

    public final Function1 onSelect;

    public final Function0 onClose;

    public final Function0 onBack;

    public final Function0 onSubmit;

    public final Function0 onDismiss;

    public final Function0 onEdit;

    public final Function0 onRetry;

    public final Function0 onCancel;

    public final Function1 onChange;

    public final int changedFlags;

    public final int changedFlagsDefault;


    /**
     * Fields are taken in the order GalsaFenScreen takes its arguments, ending with the two flag
     * words.
     */
    public ReportSheetWrapper(Modifier modifier, ReportSheetKind sheetState, Report report, PhotoPickerListener category, boolean enabled, String title, boolean expanded, Function1 onSelect, Function0 onClose, Function0 onBack, Function0 onSubmit, Function0 onDismiss, Function0 onEdit, Function0 onRetry, Function0 onCancel, Function1 onChange, int changedFlags, int changedFlagsDefault) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.report = report;
        this.category = category;
        this.enabled = enabled;
        this.title = title;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.changedFlagsDefault = changedFlagsDefault;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {

        Composer composer1 = (Composer) composer;
        ((Number) composer2).intValue();
        // Only the first word gets bit 0 forced on, so 16 becomes 17. The second word goes through
        // updateChangedFlags without it.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsDefault);
        // The argument order must match GalsaFenScreen exactly. Several neighbouring
        // parameters share a type, so a swap would still compile.
        GalsaFenKt.GalsaFenScreen(this.modifier, this.sheetState, this.report, this.category, this.enabled, this.title, this.expanded, this.onSelect, this.onClose, this.onBack, this.onSubmit, this.onDismiss, this.onEdit, this.onRetry, this.onCancel, this.onChange, composer1, i, i1);

        return Unit.INSTANCE;
    }
}
