/*
 * Renders the force-phone-speaker sound setting for its navigation route. It gives the screen a
 * SwitchingCallback built on the settings view model and keeps that callback in a composer
 * remember slot, so it survives recomposition.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.alerts.SwitchingCallback;
import settings.SettingsSoundForcePhoneSpeakerKt;
import settings.SettingsViewModel;

public final class ForcePhoneSpeakerSettingsRoute implements kotlin.jvm.functions.Function4 {

    public final SettingsViewModel $viewModel;

    public ForcePhoneSpeakerSettingsRoute(SettingsViewModel settingsviewmodel) {
        $viewModel = settingsviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        AnimatedContentScope animatedcontentscope = (AnimatedContentScope) obj;
        NavBackStackEntry navbackstackentry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        int i = (( Number) obj3).intValue();
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-463316697, i, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:401)");
        SettingsViewModel settingsviewmodel = $viewModel;
        boolean flag = composer.changedInstance(settingsviewmodel);
        Object obj4 = composer.rememberedValue();
        // The callback is rebuilt only on the first composition, when the slot holds Empty, or
        // when a different view model instance is passed. Otherwise the screen receives the same
        // object each time.
        if(flag || obj4 == Composer.Companion.getEmpty()) {
            // The second constructor argument, 1, is passed through to SwitchingCallback as given.
            obj4 = new SwitchingCallback(settingsviewmodel, 1);
            composer.updateRememberedValue(obj4);
        }
        // Default mask 3, binary 11, makes the first two parameters, both passed as null, fall
        // back to their defaults.
        SettingsSoundForcePhoneSpeakerKt.SettingsSoundForcePhoneSpeaker(null, null, (kotlin.jvm.functions.Function1)obj4, composer, 0, 3);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
