/*
 * Lets Compose restart a ContentScreenKt.ContentScreen call: it stores the forty-two arguments of
 * that call plus five changed-flag groups and replays the call when invoked. Nothing is computed
 * from the stored values. The only per-call work is normalising the flag groups, and only the
 * first group gets the force bit. The constructor and invoke must keep the same parameter order as
 * ContentScreen, because most slots are Function0, Function1 or boolean and a reordering would
 * compile silently.
 */
package content.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import app.fuel2.GpsConnection;
import app.navigation2.ActivityEvents;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class ContentScreenLayout implements Function2 {
    public final Modifier modifier;
    public final Function0 refreshHandler;
    public final Function0 backHandler;
    public final Function0 startHandler;
    public final Function0 stopHandler;
    public final Function1 mapScaleUpdater;
    public final Function0 clearErrorHandler;
    public final Function1 filterHandler;
    public final Function1 tabSelector;
    public final Function1 sheetStateSetter;
    public final Function0 itemClickHandler;
    public final Function1 actionHandler;
    public final Function2 topContentHost;
    public final Function1 scrollHandler;
    public final Function1 alertHideHandler;
    public final Function1 vehiclesUpdater;
    public final Function0 mapInteractionHandler;
    public final MainViewModel.MainTab selectedTab;
    public final MainViewModel.MainScreenParams menuState;
    public final ActivityEvents.ActivityEvent uiState;
    public final SignalViewModel.SignalModel signalState;
    public final SignalViewModel.RateModel rateModel;
    /**
     * Stored and passed on as a plain int. No range is checked here.
     */
    public final int width;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final FragmentManager fragmentManager;
    public final boolean showBar;
    public final boolean isTracking;
    public final boolean hideComposable;
    public final boolean showMap;
    public final boolean isLoading;
    public final GpsConnection sheetState;
    /**
     * Raw List, passed through without checking its element types.
     */
    public final List items;
    public final Function1 userFilter;
    public final Function0 infoHandler;
    public final Function0 paywall;
    public final Function0 settingsHandler;
    public final Function1 alertProvider;
    public final Function1 alertControllerRegistration;
    public final Function0 assetManager;
    public final Function0 transactionLogger;
    public final Function0 menuAction;
    /**
     * First changed-flag group, and the only one whose lowest bit is forced on in invoke.
     */
    public final int changedFlags;
    /**
     * Compose packs the changed state of about ten parameters into each int. Forty-two parameters
     * therefore need five groups, this one and the three after it included. Each group is
     * normalised on its own and never forced.
     */
    public final int layoutFlags;
    public final int sheetFlags;
    public final int scrollFlags;
    public final int mapFlags;

    /**
     * Takes the arguments in ContentScreen's order, followed by the five flag groups. It stores
     * them without checks, so a null reaches ContentScreen unchanged.
     */
    public ContentScreenLayout(
        Modifier modifier,
        Function0 refreshHandler,
        Function0 backHandler,
        Function0 startHandler,
        Function0 stopHandler,
        Function1 mapScaleUpdater,
        Function0 clearErrorHandler,
        Function1 filterHandler,
        Function1 tabSelector,
        Function1 sheetStateSetter,
        Function0 itemClickHandler,
        Function1 actionHandler,
        Function2 topContentHost,
        Function1 scrollHandler,
        Function1 alertHideHandler,
        Function1 vehiclesUpdater,
        Function0 mapInteractionHandler,
        MainViewModel.MainTab selectedTab,
        MainViewModel.MainScreenParams menuState,
        ActivityEvents.ActivityEvent uiState,
        SignalViewModel.SignalModel signalState,
        SignalViewModel.RateModel rateModel,
        int width,
        boolean isExpanded,
        boolean isVisible,
        FragmentManager fragmentManager,
        boolean showBar,
        boolean isTracking,
        boolean hideComposable,
        boolean showMap,
        boolean isLoading,
        GpsConnection sheetState,
        List items,
        Function1 userFilter,
        Function0 infoHandler,
        Function0 paywall,
        Function0 settingsHandler,
        Function1 alertProvider,
        Function1 alertControllerRegistration,
        Function0 assetManager,
        Function0 transactionLogger,
        Function0 menuAction,
        int changedFlags,
        int layoutFlags,
        int sheetFlags,
        int scrollFlags,
        int mapFlags
    ) {
        this.modifier = modifier;
        this.refreshHandler = refreshHandler;
        this.backHandler = backHandler;
        this.startHandler = startHandler;
        this.stopHandler = stopHandler;
        this.mapScaleUpdater = mapScaleUpdater;
        this.clearErrorHandler = clearErrorHandler;
        this.filterHandler = filterHandler;
        this.tabSelector = tabSelector;
        this.sheetStateSetter = sheetStateSetter;
        this.itemClickHandler = itemClickHandler;
        this.actionHandler = actionHandler;
        this.topContentHost = topContentHost;
        this.scrollHandler = scrollHandler;
        this.alertHideHandler = alertHideHandler;
        this.vehiclesUpdater = vehiclesUpdater;
        this.mapInteractionHandler = mapInteractionHandler;
        this.selectedTab = selectedTab;
        this.menuState = menuState;
        this.uiState = uiState;
        this.signalState = signalState;
        this.rateModel = rateModel;
        this.width = width;
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.fragmentManager = fragmentManager;
        this.showBar = showBar;
        this.isTracking = isTracking;
        this.hideComposable = hideComposable;
        this.showMap = showMap;
        this.isLoading = isLoading;
        this.sheetState = sheetState;
        this.items = items;
        this.userFilter = userFilter;
        this.infoHandler = infoHandler;
        this.paywall = paywall;
        this.settingsHandler = settingsHandler;
        this.alertProvider = alertProvider;
        this.alertControllerRegistration = alertControllerRegistration;
        this.assetManager = assetManager;
        this.transactionLogger = transactionLogger;
        this.menuAction = menuAction;
        this.changedFlags = changedFlags;
        this.layoutFlags = layoutFlags;
        this.sheetFlags = sheetFlags;
        this.scrollFlags = scrollFlags;
        this.mapFlags = mapFlags;
    }

    @Override
    public Object invoke(Object composer, Object rawChanged) {
        Composer composerObj = (Composer) composer;
        // The incoming int is unboxed, but the five stored groups decide what ContentScreen
        // receives.
        int intValue = ((Integer) rawChanged).intValue();
        // OR-ing 1 sets the force bit, so the restarted ContentScreen executes its body even when
        // its inputs look unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The remaining groups are normalised without the force bit. They must be passed in the
        // same order they were captured, since each covers a fixed block of parameters.
        int layoutChanged = RecomposeScopeImplKt.updateChangedFlags(this.layoutFlags);
        int sheetChanged = RecomposeScopeImplKt.updateChangedFlags(this.sheetFlags);
        int scrollChanged = RecomposeScopeImplKt.updateChangedFlags(this.scrollFlags);
        int mapChanged = RecomposeScopeImplKt.updateChangedFlags(this.mapFlags);
        // Passes the forty-two values in constructor order, then the composer and the five
        // normalised groups.
        ContentScreenKt.ContentScreen(
            this.modifier,
            this.refreshHandler,
            this.backHandler,
            this.startHandler,
            this.stopHandler,
            this.mapScaleUpdater,
            this.clearErrorHandler,
            this.filterHandler,
            this.tabSelector,
            this.sheetStateSetter,
            this.itemClickHandler,
            this.actionHandler,
            this.topContentHost,
            this.scrollHandler,
            this.alertHideHandler,
            this.vehiclesUpdater,
            this.mapInteractionHandler,
            this.selectedTab,
            this.menuState,
            this.uiState,
            this.signalState,
            this.rateModel,
            this.width,
            this.isExpanded,
            this.isVisible,
            this.fragmentManager,
            this.showBar,
            this.isTracking,
            this.hideComposable,
            this.showMap,
            this.isLoading,
            this.sheetState,
            this.items,
            this.userFilter,
            this.infoHandler,
            this.paywall,
            this.settingsHandler,
            this.alertProvider,
            this.alertControllerRegistration,
            this.assetManager,
            this.transactionLogger,
            this.menuAction,
            composerObj,
            changed,
            layoutChanged,
            sheetChanged,
            scrollChanged,
            mapChanged
        );
        // The screen is emitted through the Composer. Unit only satisfies the Function2 contract.
        return Unit.INSTANCE;
    }
}
