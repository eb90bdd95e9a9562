/*
 * Renders the stationary vehicle warning settings screen for a navigation destination. It reads
 * stationaryVehicleIsEnabled from the collected incident warning state and passes it, together
 * with a STATIONARY_VEHICLE Incident and screen, to SettingsWarningIncidentDetail. It also passes
 * two callbacks named after toggleWarningEnabled and playTestSound, each kept in its own remember
 * slot. Both slots are consulted in the same order on every pass and rebuilt only when the view
 * model instance changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.incident.screens.SettingsWarningIncidentDetailKt;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;

public final class StationaryVehicleWarningRoute implements kotlin.jvm.functions.Function4 {

    public final WarningsSettingsViewModel $viewModel;
    public final androidx.navigation.NavController
    $this_with;
    public final kotlin.jvm.functions.Function0 $onBack;

    public StationaryVehicleWarningRoute(androidx.navigation.NavController navhostcontroller, kotlin.jvm.functions.Function0 function0, WarningsSettingsViewModel warningssettingsviewmodel) {
        $viewModel = warningssettingsviewmodel;
        $onBack = function0;
        $this_with = navhostcontroller;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        AnimatedContentScope animatedcontentscope = (AnimatedContentScope) obj;
        NavBackStackEntry navbackstackentry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        int i = (( Number) obj3).intValue();
        // Tracing runs only while a composition trace is being recorded, and the start is paired
        // with the end at the bottom.
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(731201211, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:660)");
        WarningsSettingsViewModel warningssettingsviewmodel = $viewModel;
        // incidentStateFlow is collected as Compose state, so a new value recomposes this body and
        // the flag below is read again.
        State state = SnapshotStateKt.collectAsState(warningssettingsviewmodel.incidentStateFlow, null, composer, 0, 1);
        boolean flag = composer.changedInstance(warningssettingsviewmodel);
        Object obj4 = composer.rememberedValue();
        // A new reference object is created only on the first composition, shown by the Empty
        // marker, or for a different view model instance. Reusing it otherwise keeps the child's
        // callback argument equal between passes.
        if(flag || obj4 == Composer.Companion.getEmpty()) {
            obj4 = new SignalScreenAlertSetter(2, warningssettingsviewmodel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(obj4);
        }
        // The value is held as a KFunction and later cast to Function2, so a class that is not
        // both would fail with ClassCastException.
        kotlin.reflect.KFunction signalscreenalertsetter = (kotlin.reflect.KFunction) obj4;
        boolean flag1 = ((WarningsSettingsViewModel.IncidentWarningUIState) state.getValue()).stationaryVehicleIsEnabled;
        SignalScreens signalscreens = SignalScreens.STATIONARY_VEHICLE;
        // The Incident is rebuilt on each call with only its type filled in.
        Incident incident = new Incident();
        incident.setIncidentType(IncidentType.STATIONARY_VEHICLE);
        boolean flag2 = composer.changedInstance(warningssettingsviewmodel);
        // The composer hands back remembered values in call order, so this slot must remain the
        // second one read.
        Object obj6 = composer.rememberedValue();
        if(flag2 || obj6 == Composer.Companion.getEmpty()) {
            obj6 = new SignalScreenPauseFunction(1, warningssettingsviewmodel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(obj6);
        }
        // Default mask 1 means the null first parameter takes its default. Flags 0x180 mark the
        // third argument, the constant STATIONARY_VEHICLE screen, as static.
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(null, incident, signalscreens, flag1, false, $onBack, (kotlin.jvm.functions.Function1)obj6, (kotlin.jvm.functions.Function2)signalscreenalertsetter, new ui.listitem.NoOpBooleanCallback(), composer, 0x180, 1);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
