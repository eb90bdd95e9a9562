package dashboard.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.p;

import nl.talririx.fmx.activities.main.MainViewModel;

import smiley.SmileyViewModel;

import yb.b0_2;

/**
 * Restart block for DashboardScreen. It keeps every argument of the last call so the recompose
 * scope can run the screen again with the same values.
 */
public final class MainContentWrapper implements p {
    public final Modifier modifier;
    public final SmileyViewModel smileyViewModel;
    public final MainViewModel mainViewModel;
    public final nc.l_2 firstCallback;
    public final nc.l_2 secondCallback;
    public final nc.l_2 thirdCallback;
    public final nc.l_2 fourthCallback;
    public final DashboardState dashboardState;
    public final int changed;

    public MainContentWrapper(Modifier modifier, SmileyViewModel smileyViewModel, MainViewModel mainViewModel, nc.l_2 firstCallback, nc.l_2 secondCallback, nc.l_2 thirdCallback, nc.l_2 fourthCallback, DashboardState dashboardState, int changed) {
        this.modifier = modifier;
        this.smileyViewModel = smileyViewModel;
        this.mainViewModel = mainViewModel;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.dashboardState = dashboardState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest changed bit, which forces the call to run instead of being
        // skipped. updateChangedFlags then normalises the other bits before they are passed on.
        DashboardScreenKt.DashboardScreen(this.modifier, this.smileyViewModel, this.mainViewModel, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.dashboardState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return b0_2.a;
    }
}
