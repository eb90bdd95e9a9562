/*
 * Captures every argument of one AppTopSignalContent call: modifier, callbacks, view model,
 * activity events, screen params and the changed mask. When invoked with a Composer, it calls
 * AppTopSignalContent again with those same captured values. That lets the identical call be
 * replayed later. Field order does not matter, but each field has to be passed back in the
 * callee's parameter position, as invoke does.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

import app.navigation2.ActivityEvents;

import kotlin.Unit;

public final class AppTopContentComposable implements Function2 {
    /**
     * Changed mask from the original call; invoke ORs in bit 1 and runs the result through
     * updateChangedFlags, so a stored 0 becomes 1 and a stored 4 becomes 5 before that call.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final Function0 $onDismiss;
    public final Function1 $onOpenReport;
    public final Function1 $onRateClick;
    public final Function1 $onSettings;
    public final Function1 $onSignalAction;
    public final MainViewModel.MainScreenParams $params;
    public final SignalViewModel $signalViewModel;
    public final ActivityEvents $stateHolder;

    public AppTopContentComposable(Modifier modifier, Function1 onRateClick, Function0 onDismiss, Function1 onSignalAction, Function1 onOpenReport, Function1 onSettings, SignalViewModel signalViewModel, ActivityEvents activityEvents, MainViewModel.MainScreenParams mainScreenParams, int changed) {
        this.$modifier = modifier;
        this.$onRateClick = onRateClick;
        this.$onDismiss = onDismiss;
        this.$onSignalAction = onSignalAction;
        this.$onOpenReport = onOpenReport;
        this.$onSettings = onSettings;
        this.$signalViewModel = signalViewModel;
        this.$stateHolder = activityEvents;
        this.$params = mainScreenParams;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        AppTopContentKtKt.AppTopSignalContent(this.$modifier, this.$onRateClick, this.$onDismiss, this.$onSignalAction, this.$onOpenReport, this.$onSettings, this.$signalViewModel, this.$stateHolder, this.$params, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
