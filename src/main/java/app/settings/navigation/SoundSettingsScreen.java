/*
 * Supplies the sound settings destination's content. invoke obtains a SoundViewModel through a
 * Hilt factory tied to the current ViewModelStoreOwner, collects its uiState, and remembers nine
 * wrappers around SoundViewModel methods plus two callbacks built from the captured
 * SettingsViewModel and NavHostController. All of these, the onBack action and the current
 * SoundUIState are then passed to SettingsSound. Because SoundUIState is read from a State inside
 * this composable, each new uiState value recomposes it.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import nl.talririx.managers.ble.DispatchingLambda;
import settings.SettingsViewModel;
import composables.settings.sound.SettingsSoundKt;
import composables.settings.sound.SoundViewModel;
import iconpaths.IconHelper;

public final class SoundSettingsScreen implements kotlin.jvm.functions.Function4 {
    /**
     * SettingsViewModel used, with the nav controller, to build the two callbacks remembered near
     * the end of invoke.
     */
    public final SettingsViewModel $bleManager;
    public final NavHostController $navController;
    /**
     * Passed unchanged to SettingsSound as its back action.
     */
    public final kotlin.jvm.functions.Function0 $onBack;

    /**
     * The parameter order (controller, back action, view model) differs from the field order, so
     * callers must match this signature rather than the field list.
     */
    public SoundSettingsScreen(NavHostController navHostController, kotlin.jvm.functions.Function0 function0, SettingsViewModel settingsViewModel) {
        this.$bleManager = settingsViewModel;
        this.$navController = navHostController;
        this.$onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1852489203, i, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:214)");
        }
        // The two replaceable groups opened here are closed in reverse order after the view model
        // is fetched; an unbalanced start and end would break the composition's group structure.
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // Without an owner there is nowhere to store the view model, so composition fails with
        // IllegalStateException instead of creating one.
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, composer, 0);
        composer.startReplaceableGroup(1729797275);
        // Owners that expose default creation extras supply them; any other owner falls back to
        // empty extras.
        CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // Because the owner is passed, later compositions with the same owner get the same
        // SoundViewModel back from its store rather than a new one.
        ViewModel viewModel = ViewModelKt.viewModel(SoundViewModel.class, current, null, factory, extras, composer, 36936, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        SoundViewModel soundViewModel = (SoundViewModel) viewModel;
        // collectAsState turns uiState into a State; reading its value below subscribes this
        // composable to later values.
        State state = SnapshotStateKt.collectAsState(soundViewModel.uiState, null, composer, 0, 1);
        // soundViewModel2 through soundViewModel10 all alias the same object; each serves as the
        // remember key for one wrapper.
        SoundViewModel soundViewModel2 = soundViewModel;
        boolean changedInstance = composer.changedInstance(soundViewModel2);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // Built from the view model plus the name and signature of
            // onSystemVolumeChanged(boolean), then cast to Function1 at the call.
            BooleanPreferenceLambda booleanPreferenceLambda = new BooleanPreferenceLambda(1, soundViewModel2, SoundViewModel.class, "onSystemVolumeChanged", "onSystemVolumeChanged(Z)V", 0);
            composer.updateRememberedValue(booleanPreferenceLambda);
            rememberedValue = booleanPreferenceLambda;
        }
        // This cast throws ClassCastException if the slot holds an object of another type, which
        // is one more reason the remember order must stay fixed.
        kotlin.reflect.KFunction composeLambdaWrapper = (kotlin.reflect.KFunction) rememberedValue;
        SoundViewModel soundViewModel3 = soundViewModel;
        boolean changedInstance2 = composer.changedInstance(soundViewModel3);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Wraps OnInstallTTSClicked(), passed where SettingsSound expects a Function0.
            TtsInstallLauncher ttsInstallLauncher = new TtsInstallLauncher(0, soundViewModel3, SoundViewModel.class, "OnInstallTTSClicked", "OnInstallTTSClicked()V", 0);
            composer.updateRememberedValue(ttsInstallLauncher);
            rememberedValue2 = ttsInstallLauncher;
        }
        Object composeLambdaWrapper2 = rememberedValue2;
        SoundViewModel soundViewModel4 = soundViewModel;
        boolean changedInstance3 = composer.changedInstance(soundViewModel4);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // Go by the method name passed: this wraps setVolume(float) and is passed as a
            // Function1.
            BrightnessChangeHandler brightnessChangeHandler = new BrightnessChangeHandler(1, soundViewModel4, SoundViewModel.class, "setVolume", "setVolume(F)V", 0);
            composer.updateRememberedValue(brightnessChangeHandler);
            rememberedValue3 = brightnessChangeHandler;
        }
        Object composeLambdaWrapper3 = rememberedValue3;
        SoundViewModel soundViewModel5 = soundViewModel;
        boolean changedInstance4 = composer.changedInstance(soundViewModel5);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Wraps onRelativeVolumeTypeChanged(String).
            VolumeTypeChangeHandler volumeTypeChangeHandler = new VolumeTypeChangeHandler(1, soundViewModel5, SoundViewModel.class, "onRelativeVolumeTypeChanged", "onRelativeVolumeTypeChanged(Ljava/lang/String;)V", 0);
            composer.updateRememberedValue(volumeTypeChangeHandler);
            rememberedValue4 = volumeTypeChangeHandler;
        }
        Object composeLambdaWrapper4 = rememberedValue4;
        SoundViewModel soundViewModel6 = soundViewModel;
        boolean changedInstance5 = composer.changedInstance(soundViewModel6);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            // Wraps playTestSound() with no arguments, passed as a Function0.
            InitialSetupHandler initialSetupHandler = new InitialSetupHandler(0, soundViewModel6, SoundViewModel.class, "playTestSound", "playTestSound()V", 0);
            composer.updateRememberedValue(initialSetupHandler);
            rememberedValue5 = initialSetupHandler;
        }
        Object composeLambdaWrapper5 = rememberedValue5;
        SoundViewModel soundViewModel7 = soundViewModel;
        boolean changedInstance6 = composer.changedInstance(soundViewModel7);
        Object rememberedValue6 = composer.rememberedValue();
        if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
            // Wraps handleLifecycleEvent(Lifecycle.Event) and is passed to SettingsSound as a
            // Function1.
            rememberedValue6 = new LifecycleEventHandler(1, soundViewModel7, SoundViewModel.class, "handleLifecycleEvent", "handleLifecycleEvent(Landroidx/lifecycle/Lifecycle$Event;)V", 0);
            composer.updateRememberedValue(rememberedValue6);
        }
        Object composeLambdaWrapper6 = rememberedValue6;
        SoundViewModel soundViewModel8 = soundViewModel;
        boolean changedInstance7 = composer.changedInstance(soundViewModel8);
        Object rememberedValue7 = composer.rememberedValue();
        if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
            // onSoundAtStartupChanged, onSoundAtCloseChanged and onNoSoundWhenCallingChanged each
            // take one boolean and get their own remembered wrapper here and in the next two
            // blocks.
            PreferenceToggleHandler preferenceToggleHandler = new PreferenceToggleHandler(1, soundViewModel8, SoundViewModel.class, "onSoundAtStartupChanged", "onSoundAtStartupChanged(Z)V", 0);
            composer.updateRememberedValue(preferenceToggleHandler);
            rememberedValue7 = preferenceToggleHandler;
        }
        Object composeLambdaWrapper7 = rememberedValue7;
        SoundViewModel soundViewModel9 = soundViewModel;
        boolean changedInstance8 = composer.changedInstance(soundViewModel9);
        Object rememberedValue8 = composer.rememberedValue();
        if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
            PreferenceToggleHandlerB preferenceToggleHandlerB = new PreferenceToggleHandlerB(1, soundViewModel9, SoundViewModel.class, "onSoundAtCloseChanged", "onSoundAtCloseChanged(Z)V", 0);
            composer.updateRememberedValue(preferenceToggleHandlerB);
            rememberedValue8 = preferenceToggleHandlerB;
        }
        Object composeLambdaWrapper8 = rememberedValue8;
        SoundViewModel soundViewModel10 = soundViewModel;
        boolean changedInstance9 = composer.changedInstance(soundViewModel10);
        Object rememberedValue9 = composer.rememberedValue();
        if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
            AudioFlagHandler audioFlagHandler = new AudioFlagHandler(1, soundViewModel10, SoundViewModel.class, "onNoSoundWhenCallingChanged", "onNoSoundWhenCallingChanged(Z)V", 0);
            composer.updateRememberedValue(audioFlagHandler);
            rememberedValue9 = audioFlagHandler;
        }
        Object composeLambdaWrapper9 = rememberedValue9;
        // The state is read after every remember block, so a new uiState value changes only the
        // SoundUIState passed and reuses each remembered wrapper.
        SoundViewModel.SoundUIState soundUIState = (SoundViewModel.SoundUIState) state.getValue();
        SettingsViewModel settingsViewModel = this.$bleManager;
        boolean changedInstance10 = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.$navController;
        // The non-short-circuit | runs both changedInstance calls every time, keeping slot
        // positions stable; the DispatchingLambda is rebuilt if either the SettingsViewModel or
        // the NavHostController changes.
        boolean changed = changedInstance10 | composer.changedInstance(navHostController);
        Object rememberedValue10 = composer.rememberedValue();
        if (changed || rememberedValue10 == Composer.Companion.getEmpty()) {
            rememberedValue10 = new DispatchingLambda(1, settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue10);
        }
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue10;
        boolean changedInstance11 = composer.changedInstance(settingsViewModel);
        Object rememberedValue11 = composer.rememberedValue();
        if (changedInstance11 || rememberedValue11 == Composer.Companion.getEmpty()) {
            // Keyed only on the SettingsViewModel, since BooleanCallback is built from nothing
            // else.
            rememberedValue11 = new BooleanCallback(settingsViewModel);
            composer.updateRememberedValue(rememberedValue11);
        }
        // Arguments do not follow the order the wrappers were created: after the two settings
        // callbacks come the lifecycle, test sound, TTS install, relative volume type, volume,
        // system volume, startup, close and calling wrappers, then onBack, null and the UI state.
        // Mask 8193 is 8192 + 1, setting bits 0 and 13, so the first and fourteenth parameters,
        // both null here, take their defaults.
        SettingsSoundKt.SettingsSound(null, function1, (kotlin.jvm.functions.Function1) rememberedValue11, (kotlin.jvm.functions.Function1) composeLambdaWrapper6, (kotlin.jvm.functions.Function0) composeLambdaWrapper5, (kotlin.jvm.functions.Function0) composeLambdaWrapper2, (kotlin.jvm.functions.Function1) composeLambdaWrapper4, (kotlin.jvm.functions.Function1) composeLambdaWrapper3, (kotlin.jvm.functions.Function1) composeLambdaWrapper, (kotlin.jvm.functions.Function1) composeLambdaWrapper7, (kotlin.jvm.functions.Function1) composeLambdaWrapper8, (kotlin.jvm.functions.Function1) composeLambdaWrapper9, this.$onBack, null, soundUIState, composer, 0, 0, 8193);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
