/*
 * Stores every argument of a NavigationViewKt.signalRateContent call and replays it against the
 * supplied composer. The stored arguments are a modifier, three callbacks, the navigation state,
 * screen parameters, a signal model and a rate model. This lets Compose recompose the signal
 * rating content on its own when its scope is invalidated.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class SignalRateRecompose implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onRate;
    /**
     * Second one-argument callback; it has the same type as onRate, so only position distinguishes
     * them.
     */
    public final kotlin.jvm.functions.Function1 onSkip;
    public final ActivityEvents.State.NavigationState state;
    public final MainViewModel.MainScreenParams owner;
    /**
     * Signal data handed to the rating content.
     */
    public final SignalViewModel.SignalModel signal;
    /**
     * Rating data handed to the rating content.
     */
    public final SignalViewModel.RateModel rateModel;
    /**
     * Changed-mask of the first call, the base for each replay mask.
     */
    public final int flags;

    public SignalRateRecompose(
            Modifier modifier,
            kotlin.jvm.functions.Function0 function0,
            kotlin.jvm.functions.Function1 function1,
            kotlin.jvm.functions.Function1 function12,
            ActivityEvents.State.NavigationState navigationState,
            MainViewModel.MainScreenParams mainScreenParams,
            SignalViewModel.SignalModel signalModel,
            SignalViewModel.RateModel rateModel,
            int i
    ) {
        this.modifier = modifier;
        this.onDismiss = function0;
        this.onRate = function1;
        this.onSkip = function12;
        this.state = navigationState;
        this.owner = mainScreenParams;
        this.signal = signalModel;
        this.rateModel = rateModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the replay; updateChangedFlags rewrites the rest for a fresh call.
        // Stored 16 becomes 17.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Callbacks are passed in stored order: onDismiss, then onRate, then onSkip.
        NavigationViewKt.signalRateContent(this.modifier, this.onDismiss, this.onRate, this.onSkip, this.state, this.owner, this.signal, this.rateModel, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
