/*
 * Renders the person-on-road warning settings screen as a navigation destination body. It reads
 * personOnTheRoadIsEnabled from the collected incident warning state and passes it to
 * SettingsWarningIncidentDetail along with a PERSON_ON_ROAD Incident and screen. Two remembered
 * callbacks go with it: one named after toggleWarningEnabled and one after playTestSound. Both
 * slots are read in the same order on every composition and rebuilt only when the view model
 * instance changes.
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

public final class PersonOnRoadWarningRoute implements kotlin.jvm.functions.Function4 {

    public final androidx.navigation.NavController
    $this_with;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final WarningsSettingsViewModel $viewModel;

    public PersonOnRoadWarningRoute(androidx.navigation.NavController navhostcontroller, kotlin.jvm.functions.Function0 function0, WarningsSettingsViewModel warningssettingsviewmodel) {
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
        // The trace start runs only while a composition trace is recording and is matched by the
        // end before the return.
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-1068592966, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:648)");
        WarningsSettingsViewModel warningssettingsviewmodel = $viewModel;
        // Collecting the flow as state makes every emission recompose this body, so the enabled
        // flag passed below follows the view model.
        State state = SnapshotStateKt.collectAsState(warningssettingsviewmodel.incidentStateFlow, null, composer, 0, 1);
        boolean flag = composer.changedInstance(warningssettingsviewmodel);
        Object obj4 = composer.rememberedValue();
        // The stored reference is kept unless this is the first pass or the view model instance
        // differs, because recreating it on every recomposition would hand the child a new
        // argument each time.
        if(flag || obj4 == Composer.Companion.getEmpty()) {
            obj4 = new SignalScreenStateSetter(2, warningssettingsviewmodel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(obj4);
        }
        // The cached object is held as a KFunction here and cast to Function2 at the call, so its
        // class must satisfy both types or the casts throw.
        kotlin.reflect.KFunction signalscreenstatesetter = (kotlin.reflect.KFunction) obj4;
        boolean flag1 = ((WarningsSettingsViewModel.IncidentWarningUIState) state.getValue()).personOnTheRoadIsEnabled;
        SignalScreens signalscreens = SignalScreens.PERSON_ON_ROAD;
        // A new Incident with only its type set is created on each call and is not remembered.
        Incident incident = new Incident();
        incident.setIncidentType(IncidentType.PERSON_ON_ROAD);
        boolean flag2 = composer.changedInstance(warningssettingsviewmodel);
        Object obj6 = composer.rememberedValue();
        // This second slot must stay after the first. The composer returns remembered values
        // strictly in call order.
        if(flag2 || obj6 == Composer.Companion.getEmpty()) {
            obj6 = new SignalScreenResetFunction(1, warningssettingsviewmodel, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            composer.updateRememberedValue(obj6);
        }
        // Default mask 1 gives the null first parameter its default. Flags 0x180 mark the constant
        // PERSON_ON_ROAD screen, the third argument, as static.
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(null, incident, signalscreens, flag1, false, $onBack, (kotlin.jvm.functions.Function1)obj6, (kotlin.jvm.functions.Function2)signalscreenstatesetter, new ui.listitem.NoOpBooleanCallback(), composer, 0x180, 1);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
