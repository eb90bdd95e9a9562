/*
 * Recompose callback that stores every argument of reportRatingBottomSheet, so the sheet can be
 * rebuilt with identical values. These are three visibility flags, the photo choice, a rating
 * callback and four actions. Only the first flag word is adjusted before the call.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reporting.PhotoPickerCallback;

public final class ReportFieldsWrapper implements Function2 {

    public final Modifier modifier;

    public final boolean showRating;

    public final boolean showCorrection;

    public final boolean showFooter;

    public final PhotoPickerCallback photoCallback;

    public final Function1 onRatingChange;

    public final Function0 onDismiss;

    public final Function0 onSubmit;

    public final Function0 onCancel;

    public final Function0 onConfirm;

    public final int changedFlags;

    public final int changedFlagsDefault;

    public ReportFieldsWrapper(Modifier modifier, boolean showRating, boolean showCorrection, boolean showFooter, PhotoPickerCallback photoCallback, Function1 onRatingChange, Function0 onDismiss, Function0 onSubmit, Function0 onCancel, Function0 onConfirm, int changedFlags, int changedFlagsDefault) {
        this.modifier = modifier;
        this.showRating = showRating;
        this.showCorrection = showCorrection;
        this.showFooter = showFooter;
        this.photoCallback = photoCallback;
        this.onRatingChange = onRatingChange;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
        this.changedFlagsDefault = changedFlagsDefault;
    }


    @Override
    public final Object invoke(Object composer, Object composerNumber) {
        Composer composer1 = (Composer) composer;
        ((Number) composerNumber).intValue();
        // Setting bit 0 forces the re-run, so 0 becomes 1. changedFlagsDefault is passed as it is,
        // as the last argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The order must match reportRatingBottomSheet. The three booleans and the four Function0
        // actions sit next to values of the same type, so a swap would compile without complaint.
        ReportSheetsKt.reportRatingBottomSheet(this.modifier, this.showRating, this.showCorrection, this.showFooter, this.photoCallback, this.onRatingChange, this.onDismiss, this.onSubmit, this.onCancel, this.onConfirm, composer1, i, this.changedFlagsDefault);
        return Unit.INSTANCE;
    }
}
