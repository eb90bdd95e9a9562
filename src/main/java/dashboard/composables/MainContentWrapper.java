/*
 * Holds everything DashboardScreen is given here: a Modifier, two view models, four one-argument
 * callbacks, a DashboardState and a changed mask. On invoke it calls DashboardScreen with them in
 * declaration order plus the given Composer and returns Unit. Every reference is passed on exactly
 * as stored, without checks.
 */
package dashboard.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.activities.main.MainViewModel;

import smiley.SmileyViewModel;

import kotlin.Unit;

public final class MainContentWrapper implements Function2 {
    public final Modifier modifier;
    public final SmileyViewModel smileyViewModel;
    public final MainViewModel mainViewModel;
    /**
     * The four callbacks share one type, so they are told apart only by position; swapping two at
     * construction would still compile, yet each would reach a different parameter of
     * DashboardScreen.
     */
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final kotlin.jvm.functions.Function1 secondCallback;
    public final kotlin.jvm.functions.Function1 thirdCallback;
    public final kotlin.jvm.functions.Function1 fourthCallback;
    public final DashboardState dashboardState;
    public final int changed;

    public MainContentWrapper(Modifier modifier, SmileyViewModel smileyViewModel, MainViewModel mainViewModel, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, kotlin.jvm.functions.Function1 thirdCallback, kotlin.jvm.functions.Function1 fourthCallback, DashboardState dashboardState, int changed) {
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
        // The changed mask is the only argument altered: bit 0 is set, e.g. 2 becomes 3, then
        // updateChangedFlags adjusts it.
        DashboardScreenKt.DashboardScreen(this.modifier, this.smileyViewModel, this.mainViewModel, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.dashboardState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
