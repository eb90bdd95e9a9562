/*
 * Composable lambda for the top content area. When Compose decides it must run, it forwards its
 * stored callbacks and state to AppTopContent, bracketed by trace markers if a trace is active.
 * Otherwise it skips its group. Every field comes from the constructor and is passed on untouched,
 * in a fixed order.
 */
package content.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.navigation2.ActivityEvents;
import app.topcontent.AppTopContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class ContentScreenComposable implements Function2 {
    public final Function1 onSignalDismiss;
    public final Function0 navigationHandler;
    public final Function1 onRateClick;
    public final Function1 onLinkClick;
    public final Function1 onMapClick;
    public final Function1 onReportClick;
    public final Function2 contentPanels;
    public final Function1 onCameraClick;
    public final Function1 onSpeedClick;
    public final Function1 onParkingClick;
    public final Function0 onOpenMenu;
    public final Function0 onOpenSettings;
    public final ActivityEvents.ActivityEvent uiState;
    public final SignalViewModel.SignalModel signalState;
    public final SignalViewModel.RateModel rateModel;
    /**
     * Passed to AppTopContent as an ordinary argument, right after the rate model, rather than as
     * one of the trailing ints after the composer.
     */
    public final int changedFlags;
    public final boolean showRate;
    public final boolean showSignal;
    public final MainViewModel.MainScreenParams menuState;

    public ContentScreenComposable(
        Function1 onSignalDismiss,
        Function0 navigationHandler,
        Function1 onRateClick,
        Function1 onLinkClick,
        Function1 onMapClick,
        Function1 onReportClick,
        Function2 contentPanels,
        Function1 onCameraClick,
        Function1 onSpeedClick,
        Function1 onParkingClick,
        Function0 onOpenMenu,
        Function0 onOpenSettings,
        ActivityEvents.ActivityEvent uiState,
        SignalViewModel.SignalModel signalState,
        SignalViewModel.RateModel rateModel,
        int changedFlags,
        boolean showRate,
        boolean showSignal,
        MainViewModel.MainScreenParams menuState
    ) {
        this.onSignalDismiss = onSignalDismiss;
        this.navigationHandler = navigationHandler;
        this.onRateClick = onRateClick;
        this.onLinkClick = onLinkClick;
        this.onMapClick = onMapClick;
        this.onReportClick = onReportClick;
        this.contentPanels = contentPanels;
        this.onCameraClick = onCameraClick;
        this.onSpeedClick = onSpeedClick;
        this.onParkingClick = onParkingClick;
        this.onOpenMenu = onOpenMenu;
        this.onOpenSettings = onOpenSettings;
        this.uiState = uiState;
        this.signalState = signalState;
        this.rateModel = rateModel;
        this.changedFlags = changedFlags;
        this.showRate = showRate;
        this.showSignal = showSignal;
        this.menuState = menuState;
    }

    @Override
    public Object invoke(Object composer, Object rawChanged) {
        Composer composerObj = (Composer) composer;
        int intValue = (Integer) rawChanged;
        int changed = intValue;
        // The first argument is false only when the low two bits equal 2, and changed & 1 is the
        // force bit. Example: changed = 2 gives false and 0, so the composer may skip. changed = 0
        // gives true, so the body runs.
        if (composerObj.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end trace events are guarded by the same check, so they stay paired
            // whenever a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -135886410,
                    changed,
                    -1,
                    "nl.talririx.content.presentation.ContentScreen.<anonymous> (ContentScreen.kt:132)"
                );
            }
            // The first slot is null and the two trailing ints are zero. Every other value comes
            // straight from the fields, in constructor order, and mixing up same-typed callbacks
            // would still compile.
            AppTopContentKt.AppTopContent(
                null,
                this.onSignalDismiss,
                this.navigationHandler,
                this.onRateClick,
                this.onLinkClick,
                this.onMapClick,
                this.onReportClick,
                this.contentPanels,
                this.onCameraClick,
                this.onSpeedClick,
                this.onParkingClick,
                this.onOpenMenu,
                this.onOpenSettings,
                this.uiState,
                this.signalState,
                this.rateModel,
                this.changedFlags,
                this.showRate,
                this.showSignal,
                this.menuState,
                composerObj,
                0,
                0
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what the group emitted last time and advances the composer past it,
            // so the slot table stays aligned.
            composerObj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
