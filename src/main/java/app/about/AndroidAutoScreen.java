/*
 * Composes the Android Auto screen's top bar from a localised title, the caller's tap action for
 * the icon, and a second action that is created once. The tap action is remembered under its own
 * identity: a new onTap from the caller replaces the stored one, and an unchanged one is reused.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.composables2.ConstantUnitAction;
import language.LanguageStringsKt;

public final class AndroidAutoScreen implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onTap;

    public AndroidAutoScreen(kotlin.jvm.functions.Function0 onTap) {
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = (Integer) o1;
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1667794964, changedFlags, -1,
                        "nl.talririx.menu.presentation.about.AboutAndroidAutoScreen.<anonymous> (AboutAndroidAutoScreen.kt:57)");
            }
            String title = LanguageStringsKt.stringResourceLocale(rge.tech.usuarios.R.string.common_android_auto, composer, 0);
            kotlin.jvm.functions.Function0 onTap = this.onTap;
            // changed records onTap in the slot table and reports whether it differs from the
            // previous call. It has to run before rememberedValue so that the slots read in the
            // same order on every composition.
            boolean changed = composer.changed(onTap);
            Object clickAction = composer.rememberedValue();
            if (changed || clickAction == Composer.Companion.getEmpty()) {
                clickAction = onTap;
                composer.updateRememberedValue(clickAction);
            }
            kotlin.jvm.functions.Function0 onClickIcon = (kotlin.jvm.functions.Function0) clickAction;
            Object longClickAction = composer.rememberedValue();
            // This action has no key, unlike the tap action, so the ConstantUnitAction created on
            // first composition is kept for as long as the composable stays in place.
            if (longClickAction == Composer.Companion.getEmpty()) {
                longClickAction = new ConstantUnitAction(1);
                composer.updateRememberedValue(longClickAction);
            }
            AboutTopBarKt.AboutTopBar(title, true, false, onClickIcon, (kotlin.jvm.functions.Function0) longClickAction, composer, 25008, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
