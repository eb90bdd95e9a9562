/*
 * A restart lambda for DashboardRoot. It captures the modifier, a FooterBinding, a
 * SmileyViewModel, a SignalViewModel and a MainViewModel, plus two flag words, and replays them
 * when Compose invokes it with a Composer. The field names do not match their types: onSignal is
 * the FooterBinding and navigator is the MainViewModel.
 */
package dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

import smiley.SmileyViewModel;

import kotlin.Unit;

public final class ReportScreenLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final FooterBinding onSignal;
    public final SmileyViewModel onClick;
    public final SignalViewModel viewModel;
    public final MainViewModel navigator;
    public final int changedFlags;
    public final int defaultFlags;

    public ReportScreenLambda(Modifier modifier, FooterBinding onSignal, SmileyViewModel onClick, SignalViewModel viewModel, MainViewModel navigator, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onSignal = onSignal;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only changedFlags is forced and updated; defaultFlags is passed through unchanged
        // because it records which parameters used default values.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order matches the constructor's order.
        DashboardRootKt.DashboardRoot(modifier, onSignal, onClick, viewModel, navigator, (Composer) composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
