/*
 * Recompose callback that runs one of two composables again with the captured modifier and value.
 * Variant 0 treats the value as a ReportCounter and calls avgSpeedCheckExtraDetails. Any other
 * variant treats it as a Function0 and calls SettingsHardwareBanner. The composer's int argument
 * is only cast to Number; its value is not used.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import autostart.SettingsAutoStartWithDeviceKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWrapper implements Function2 {

    public final int variant;

    public final Modifier modifier;

    public final Object value;

    public final int changedFlags;


    public ButtonWrapper(Modifier modifier, Object value, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object composerNumber) {
        switch (variant) {
            case 0: {
                ReportCounter counter = (ReportCounter) this.value;
                Composer composer1 = (Composer) composer;
                ((Number) composerNumber).intValue();
                // Bit 0 is forced on so the restarted call is not skipped. For example,
                // changedFlags 6 becomes 7 before updateChangedFlags.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ExtraReportDetailsViewsKt.avgSpeedCheckExtraDetails(this.modifier, counter, composer1, i);
                return Unit.INSTANCE;
            }
            default: {
                Function0 callback = (Function0) this.value;
                Composer composer1 = (Composer) composer;
                ((Number) composerNumber).intValue();
                int changeFlag = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // SettingsHardwareBanner takes the flags first and the callback last, unlike the
                // variant-0 call, so the argument positions differ between branches.
                SettingsAutoStartWithDeviceKt.SettingsHardwareBanner(changeFlag, composer1, this.modifier, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
