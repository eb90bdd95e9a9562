package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.bottomsheet.CustomRouteBottomSheetKt;
import app.bottomsheet.CustomRouteBottomSheetViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.report.Report;

/**
 * One class for two targets. variant picks the call and how value is cast, so a mismatched value
 * throws ClassCastException.
 */
public final class ReportPanelWrapper implements Function2 {

    public final int variant;

    public final Modifier modifier;

    public final Object value;

    public final int changedFlags;


    public ReportPanelWrapper(Modifier modifier, Object value, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.value = value;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object composer, Object composerCount) {
        switch (variant) {
            case 0: {
                // Variant 0 requires value to be a Report.
                Report report = (Report) this.value;
                Composer composer1 = (Composer) composer;
                ((Number) composerCount).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReportDetailsKt.ReportDetails(this.modifier, report, composer1, i);
                return Unit.INSTANCE;
            }
            default: {
                // Every variant other than 0 requires value to be a
                // CustomRouteBottomSheetViewModel.
                CustomRouteBottomSheetViewModel viewModel = (CustomRouteBottomSheetViewModel) this.value;
                Composer composer1 = (Composer) composer;
                ((Number) composerCount).intValue();
                // The same force-bit rule applies here. For example, flags 4 become 5 before
                // updateChangedFlags.
                int changedFlag = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CustomRouteBottomSheetKt.CustomRouteBottomSheetContent(this.modifier, viewModel, composer1, changedFlag);
                return Unit.INSTANCE;
            }
        }

    }
}
