/*
 * Re-runs the AppTopContent composable for a restarted scope, handing it the arguments captured at
 * its last call. The constructor stores each value once in a final field, and invoke reads them
 * back unchanged, so the restarted call sees the inputs of the call that created this object. The
 * only input that can differ between runs is the Composer passed as the first argument. The two
 * stored change masks are normalized before they are forwarded.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.navigation2.ActivityEvents;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

/**
 * Instances are immutable because every field is final, so a new set of inputs needs a new
 * instance.
 */
public final class AppTopContentRenderer implements kotlin.jvm.functions.Function2 {
    public final MainViewModel.MainScreenParams $activityLayout;
    public final SignalViewModel.SignalModel $viewState;
    /**
     * $$changed is ORed with 1 before it is forwarded, while $$changed1 is forwarded without that
     * bit.
     */
    public final int $$changed;
    public final int $$changed1;
    public final ActivityEvents.ActivityEvent $event;
    public final int $flags;
    public final kotlin.jvm.functions.Function2 $content;
    public final boolean $isEnabled;
    public final boolean $isVisible;
    public final kotlin.jvm.functions.Function1 $onDismiss;
    public final kotlin.jvm.functions.Function0 $onLongClick;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final kotlin.jvm.functions.Function1 $onShow;
    public final kotlin.jvm.functions.Function1 $onHide;
    public final kotlin.jvm.functions.Function0 $onTap;
    public final SignalViewModel.RateModel $rateModel;
    public final kotlin.jvm.functions.Function1 $onRate;
    public final kotlin.jvm.functions.Function1 $onExpand;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $onCollapse;
    public final kotlin.jvm.functions.Function1 $onClick;

    /**
     * Parameters are bound to fields by position, and invoke passes them to AppTopContent in a
     * matching positional order. Reordering either side without the other would silently swap
     * arguments of the same type, such as the many Function1 values.
     */
    public AppTopContentRenderer(
            Modifier modifier,
            kotlin.jvm.functions.Function1 function1,
            kotlin.jvm.functions.Function0 function0,
            kotlin.jvm.functions.Function1 function12,
            kotlin.jvm.functions.Function1 function13,
            kotlin.jvm.functions.Function1 function14,
            kotlin.jvm.functions.Function1 function15,
            kotlin.jvm.functions.Function2 function2,
            kotlin.jvm.functions.Function1 function16,
            kotlin.jvm.functions.Function1 function17,
            kotlin.jvm.functions.Function1 function18,
            kotlin.jvm.functions.Function0 function02,
            kotlin.jvm.functions.Function0 function03,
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
        // The runtime supplies the Composer first and an Integer second. The flags passed on come
        // from the stored masks, not from that Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        kotlin.jvm.functions.Function1 function1 = this.$onClick;
        kotlin.jvm.functions.Function0 function0 = this.$onLongClick;
        kotlin.jvm.functions.Function1 function12 = this.$onDismiss;
        kotlin.jvm.functions.Function1 function13 = this.$onExpand;
        kotlin.jvm.functions.Function1 function14 = this.$onCollapse;
        kotlin.jvm.functions.Function1 function15 = this.$onSelect;
        kotlin.jvm.functions.Function2 function2 = this.$content;
        kotlin.jvm.functions.Function1 function16 = this.$onShow;
        kotlin.jvm.functions.Function1 function17 = this.$onHide;
        kotlin.jvm.functions.Function1 function18 = this.$onRate;
        kotlin.jvm.functions.Function0 function02 = this.$onTap;
        kotlin.jvm.functions.Function0 function03 = this.$onClose;
        ActivityEvents.ActivityEvent activityEvent = this.$event;
        SignalViewModel.SignalModel signalModel = this.$viewState;
        SignalViewModel.RateModel rateModel = this.$rateModel;
        int i = this.$flags;
        boolean z = this.$isVisible;
        boolean z2 = this.$isEnabled;
        MainViewModel.MainScreenParams mainScreenParams = this.$activityLayout;
        // For example, a stored $$changed of 6 becomes 7 before updateChangedFlags sees it, and a
        // stored 7 stays 7. The OR only ever adds the lowest bit.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The twenty captured values go first, in constructor order, followed by the Composer and
        // the two normalized masks.
        AppTopContentKtKt.AppTopContent(modifier, function1, function0, function12, function13, function14, function15, function2, function16, function17, function18, function02, function03, activityEvent, signalModel, rateModel, i, z, z2, mainScreenParams, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        // Returns kotlin.Unit to satisfy Function2's Object result.
        return kotlin.Unit.INSTANCE;
    }
}
