/*
 * Restart lambda for the license plate management bottom sheet. It keeps the content callback,
 * modifier, view model and changed flags of one call. When invoked with a composer, it calls the
 * bottom sheet composable again with those values, so Compose can redraw that scope on its own.
 */
package app.ui.licenseplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.feature.payment.LicensePlateManagementViewModel;

public final class LicensePlateSectionComposable implements Function2 {
    public LicensePlateSectionComposable(Function0<Unit> content,
                                         Modifier modifier,
                                         LicensePlateManagementViewModel state,
                                         int changedFlags) {
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // OR-ing in 1 sets the force bit, so the restarted call cannot be skipped. Flags 4 become
        // 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LicensePlateManagementBottomSheet.bottomSheet(this.content, this.modifier, this.state,
                composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final Function0<Unit> content;
    public final Modifier modifier;
    public final LicensePlateManagementViewModel state;
    /**
     * Flags from the first call; because the fields are final, every restart sees the same inputs.
     */
    public final int changedFlags;
}
