/*
 * Renders the accident warning settings screen as the body of a navigation destination. It is
 * called with the animation scope, back stack entry, composer and changed flags. Each call reads
 * the incident warning state from the warnings view model and passes its accident flag to
 * SettingsWarningIncidentDetail, together with an accident-typed Incident and the ACCIDENT screen.
 * The two callbacks, tied to toggleWarningEnabled and playTestSound, live in composer remember
 * slots that are read in a fixed order and rebuilt only when the view model instance changes.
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

public final class AccidentWarningRoute implements kotlin.jvm.functions.Function4 {

    public final WarningsSettingsViewModel $viewModel;
    public final androidx.navigation.NavController
    $this_with;
    public final kotlin.jvm.functions.Function0 $onBack;

    public AccidentWarningRoute(androidx.navigation.NavController navhostcontroller, kotlin.jvm.functions.Function0 function0, WarningsSettingsViewModel warningssettingsviewmodel) {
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
        // Tracing runs only while a composition trace is recording, and the start here must stay
        // paired with the end below.
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(475475267, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:636)");
        WarningsSettingsViewModel warningssettingsviewmodel = $viewModel;
        // collectAsState subscribes to incidentStateFlow, so each new emission recomposes this
        // body and refreshes the accident flag read below.
        State state = SnapshotStateKt.collectAsState(warningssettingsviewmodel.incidentStateFlow, null, composer, 0, 1);
        boolean flag = composer.changedInstance(warningssettingsviewmodel);
        Object obj4 = composer.rememberedValue();
        // The stored callback is reused across recompositions. A new one is built only on the
        // first pass, when the slot holds Empty, or when a different view model instance arrives,
        // so the child sees a stable argument.
        if(flag || obj4 == Composer.Companion.getEmpty()) {
            // Built with arity 2, the view model as receiver, and the name and JVM signature of
            // toggleWarningEnabled.
            obj4 = new ScreenToggleSetterD(2, warningssettingsviewmodel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(obj4);
        }
        Object screenToggleSetterD = obj4;
        boolean flag1 = ((WarningsSettingsViewModel.IncidentWarningUIState) state.getValue()).accidentIsEnabled;
        // A fresh Incident is built on every call, and only its type is set before it reaches the
        // detail screen.
        Incident incident = new Incident();
        incident.setIncidentType(IncidentType.ACCIDENT);
        SignalScreens signalscreens = SignalScreens.ACCIDENT;
        boolean flag2 = composer.changedInstance(warningssettingsviewmodel);
        Object obj6 = composer.rememberedValue();
        // This is the second remember slot, so it must keep its place after the first one or the
        // slots would hand back each other's objects.
        if(flag2 || obj6 == Composer.Companion.getEmpty()) {
            obj6 = new SignalScreenHideFunction(1, warningssettingsviewmodel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(obj6);
        }
        // Default mask 1 lets the first parameter, passed as null, take its default. The changed
        // flags 0x180 mark the third argument, the constant ACCIDENT screen, as static.
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(null, incident, signalscreens, flag1, false, $onBack, (kotlin.jvm.functions.Function1)obj6, (kotlin.jvm.functions.Function2)screenToggleSetterD, new ui.listitem.NoOpBooleanCallback(), composer, 0x180, 1);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
