package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.navigation2.ActivityEvents;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

/**
 * Recompose entry for AppTopContent. It holds every argument of an earlier call and replays them
 * unchanged when its scope is invalidated.
 */
public final class AppTopContentRenderer implements nc.p {
    public final MainViewModel.MainScreenParams $activityLayout;
    public final SignalViewModel.SignalModel $viewState;
    public final int $$changed;
    public final int $$changed1;
    public final ActivityEvents.ActivityEvent $event;
    public final int $flags;
    public final nc.p $content;
    public final boolean $isEnabled;
    public final boolean $isVisible;
    public final nc.l_2 $onDismiss;
    public final nc.a_2 $onLongClick;
    public final nc.l_2 $onSelect;
    public final nc.l_2 $onShow;
    public final nc.l_2 $onHide;
    public final nc.a_2 $onTap;
    public final SignalViewModel.RateModel $rateModel;
    public final nc.l_2 $onRate;
    public final nc.l_2 $onExpand;
    public final nc.a_2 $onClose;
    public final Modifier $modifier;
    public final nc.l_2 $onCollapse;
    public final nc.l_2 $onClick;

    /**
     * Constructor order differs from field declaration order. The two trailing ints are the
     * changed-flag words for the first and second halves of the parameter list.
     */
    public AppTopContentRenderer(
            Modifier modifier,
            nc.l_2 function1,
            nc.a_2 function0,
            nc.l_2 function12,
            nc.l_2 function13,
            nc.l_2 function14,
            nc.l_2 function15,
            nc.p function2,
            nc.l_2 function16,
            nc.l_2 function17,
            nc.l_2 function18,
            nc.a_2 function02,
            nc.a_2 function03,
            ActivityEvents.ActivityEvent activityEvent,
            SignalViewModel.SignalModel signalModel,
            SignalViewModel.RateModel rateModel,
            int i,
            boolean z,
            boolean z2,
            MainViewModel.MainScreenParams mainScreenParams,
            int i2,
            int i3) {
        this.$modifier = modifier;
        this.$onClick = function1;
        this.$onLongClick = function0;
        this.$onDismiss = function12;
        this.$onExpand = function13;
        this.$onCollapse = function14;
        this.$onSelect = function15;
        this.$content = function2;
        this.$onShow = function16;
        this.$onHide = function17;
        this.$onRate = function18;
        this.$onTap = function02;
        this.$onClose = function03;
        this.$event = activityEvent;
        this.$viewState = signalModel;
        this.$rateModel = rateModel;
        this.$flags = i;
        this.$isVisible = z;
        this.$isEnabled = z2;
        this.$activityLayout = mainScreenParams;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        nc.l_2 function1 = this.$onClick;
        nc.a_2 function0 = this.$onLongClick;
        nc.l_2 function12 = this.$onDismiss;
        nc.l_2 function13 = this.$onExpand;
        nc.l_2 function14 = this.$onCollapse;
        nc.l_2 function15 = this.$onSelect;
        nc.p function2 = this.$content;
        nc.l_2 function16 = this.$onShow;
        nc.l_2 function17 = this.$onHide;
        nc.l_2 function18 = this.$onRate;
        nc.a_2 function02 = this.$onTap;
        nc.a_2 function03 = this.$onClose;
        ActivityEvents.ActivityEvent activityEvent = this.$event;
        SignalViewModel.SignalModel signalModel = this.$viewState;
        SignalViewModel.RateModel rateModel = this.$rateModel;
        int i = this.$flags;
        boolean z = this.$isVisible;
        boolean z2 = this.$isEnabled;
        MainViewModel.MainScreenParams mainScreenParams = this.$activityLayout;
        // Only the first flag word gets bit 0, the force-run bit. The second word passes through
        // updateChangedFlags alone.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The argument order must match the declaration. Many callbacks share a type, so a swap
        // still compiles but wires the wrong handler.
        AppTopContentKt.AppTopContent(modifier, function1, function0, function12, function13, function14, function15, function2, function16, function17, function18, function02, function03, activityEvent, signalModel, rateModel, i, z, z2, mainScreenParams, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return yb.b0_2.a;
    }
}
