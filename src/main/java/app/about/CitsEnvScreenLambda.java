/*
 * Builds the top bar of the CITS environment screen with a title from a localized string resource,
 * navigation shown, actions hidden, and two remembered click handlers. The navigation handler
 * wraps the captured onCitsClick and is rebuilt when that callback changes. The action handler is
 * created once and kept for the life of its slot.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.composables2.FuelTypeSerializerProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import language.LanguageStringsKt;

public final class CitsEnvScreenLambda implements Function2 {
    public final Function0 onCitsClick;

    public CitsEnvScreenLambda(Function0 onCitsClick) {
        this.onCitsClick = onCitsClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-621835326, changed, -1, "nl.talririx.menu.presentation.about.AboutCITSEnvScreen.<anonymous> (AboutCITSEnvScreen.kt:41)");
            }
            String stringResourceLocale = LanguageStringsKt.stringResourceLocale(rge.tech.usuarios.R.string.cits_url, composer, 0);
            Function0 onCitsClick = this.onCitsClick;
            // changed compares with equals, unlike changedInstance, so a callback that is distinct
            // but equal keeps the remembered wrapper.
            boolean changedClick = composer.changed(onCitsClick);
            Object rememberedValue = composer.rememberedValue();
            if (changedClick || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new androidx.activity.i_2(onCitsClick, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 citsClickAction = (Function0) rememberedValue;
            // This slot is read after the first one, so the two rememberedValue calls must stay in
            // this order to line up with their stored values.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new FuelTypeSerializerProvider(2);
                composer.updateRememberedValue(rememberedValue2);
            }
            AboutTopBarKt.AboutTopBar(stringResourceLocale, true, false, citsClickAction, (Function0) rememberedValue2, composer, 25008, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
