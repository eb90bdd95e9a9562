/*
 * Renders the vibration sound setting for its navigation route. It obtains a SoundViewModel
 * through a Hilt factory from the current ViewModelStoreOwner, collects its uiState, and reads the
 * Android Context from composition locals. It then gives SettingsSoundVibration three remembered
 * callbacks: one named after onVibrationChanged on the sound view model, one built on the settings
 * view model, and a ResetNeverShownAction over the sound view model and Context. The back action
 * and the current sound state go to the screen as well.
 */
package app.settings.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;

import composables.settings.sound.SoundViewModel;
import settings.SettingsViewModel;
import settings.sound.vibration.SettingsSoundVibrationKt;

public final class VibrationSettingsRoute implements kotlin.jvm.functions.Function4 {

    public final SettingsViewModel $viewModel;
    public final kotlin.jvm.functions.Function0 $onBack;

    public VibrationSettingsRoute(kotlin.jvm.functions.Function0 function0, SettingsViewModel settingsviewmodel) {
        $viewModel = settingsviewmodel;
        $onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        AnimatedContentScope animatedcontentscope = (AnimatedContentScope) obj;
        NavBackStackEntry navbackstackentry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        int i = (( Number) obj3).intValue();
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-279308346, i, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:409)");
        // Obtains the Hilt-provided SoundViewModel from the current ViewModelStoreOwner.
        composer.startReplaceableGroup(1890788296);
        // The owner comes from the LocalViewModelStoreOwner composition local, usually the back
        // stack entry or activity hosting this screen.
        ViewModelStoreOwner viewmodelstoreowner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // With no owner in composition there is nowhere to store the view model, so the call stops
        // with IllegalStateException.
        if(viewmodelstoreowner == null)
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        // The Hilt factory is built for this owner so that the view model's injected dependencies
        // can be supplied.
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewmodelstoreowner, composer, 0);
        composer.startReplaceableGroup(1729797275);
        // If the owner offers default creation extras they are used. Otherwise the empty extras
        // are used.
        CreationExtras creationExtras = viewmodelstoreowner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewmodelstoreowner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // viewModel returns the SoundViewModel already stored under this owner, or creates one
        // through the factory, so recompositions share one instance.
        ViewModel viewmodel = ViewModelKt.viewModel(SoundViewModel.class, viewmodelstoreowner, null, factory, creationExtras, composer, 36936, 0);
        composer.endReplaceableGroup();
        // The inner group is closed before the outer one, mirroring the order in which they were
        // opened.
        composer.endReplaceableGroup();
        SoundViewModel soundviewmodel = (SoundViewModel)viewmodel;
        // Collecting uiState as state makes every emission recompose this body, so the screen
        // receives the latest SoundUIState.
        State state = SnapshotStateKt.collectAsState(soundviewmodel.uiState, null, composer, 0, 1);
        // The Context is read here because the reset action below captures it.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean flag = composer.changedInstance(soundviewmodel);
        Object obj4 = composer.rememberedValue();
        // The onVibrationChanged reference is rebuilt only on the first pass or when the sound
        // view model instance differs.
        if(flag || obj4 == Composer.Companion.getEmpty()) {
            obj4 = new ViewModelActionFunction(1, soundviewmodel, SoundViewModel.class, "onVibrationChanged", "onVibrationChanged(Ljava/lang/String;)V", 0);
            composer.updateRememberedValue(obj4);
        }
        Object viewmodelactionfunction = obj4;
        SoundViewModel.SoundUIState soundviewmodelsounduistate = (SoundViewModel.SoundUIState)state.getValue();
        SettingsViewModel settingsviewmodel = $viewModel;
        boolean flag1 = composer.changedInstance(settingsviewmodel);
        Object obj6 = composer.rememberedValue();
        // This callback captures only the settings view model, so it is keyed on that instance
        // alone.
        if(flag1 || obj6 == Composer.Companion.getEmpty()) {
            // The second constructor argument, 2, is passed to VibrationSettingsScrollLambda as
            // given.
            obj6 = new androidx.navigation.compose.VibrationSettingsScrollLambda(settingsviewmodel, 2);
            composer.updateRememberedValue(obj6);
        }
        kotlin.jvm.functions.Function1 settingsAction = (kotlin.jvm.functions.Function1)obj6;
        boolean flag2 = composer.changedInstance(soundviewmodel);
        boolean flag3 = composer.changedInstance(context);
        Object obj5 = composer.rememberedValue();
        // The reset action captures both the sound view model and the Context, so a new instance
        // of either rebuilds it. This is the third remember slot and must stay in this order.
        if(flag2 || flag3 || obj5 == Composer.Companion.getEmpty()) {
            obj5 = new ResetNeverShownAction(soundviewmodel, context);
            composer.updateRememberedValue(obj5);
        }
        // The modifier is passed explicitly and no default mask is given. Changed flags 0 leave
        // all arguments for the screen to compare.
        SettingsSoundVibrationKt.SettingsSoundVibration(androidx.compose.ui.Modifier.Companion, settingsAction, (kotlin.jvm.functions.Function1)viewmodelactionfunction, (kotlin.jvm.functions.Function0)obj5, $onBack, soundviewmodelsounduistate, composer, 0);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
