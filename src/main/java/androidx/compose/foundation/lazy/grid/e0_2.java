/*
 * Two-argument function with two bodies chosen by tag a. Tag 0 forwards a saver scope and a grid
 * state to a LazyGridState.Companion method. Any other tag composes the onboarding pro-purchase
 * screen with do-nothing callbacks. That composable body first registers a configuration manager
 * for the local context, then builds or reuses its two callbacks, and then draws the screen.
 */
package androidx.compose.foundation.lazy.grid;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.analytics.ServiceLocatorKt;

import app.onboarding.propurchase.NoOpAction;
import app.onboarding.propurchase.NoOpCallback;
import app.onboarding.propurchase.OnboardingProPurchaseScreenKt;

import alerts.AppEnvironment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class e0_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;

    public e0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((LazyGridState.Companion) null).b((SaverScope) obj, (LazyGridState) obj2);
            default:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two flag bits equal 2, the inputs are unchanged and the composer
                // may skip the whole group through skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1265054313, intValue, -1, "nl.talririx.onboarding.presentation.pro_purchase.ComposableSingletons$OnboardingProPurchaseScreenKt.lambda$1265054313.<anonymous> (OnboardingProPurchaseScreen.kt:282)");
                    }
                    Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // This service-locator call sits outside any remembered block, so it runs on
                    // every executed composition of the body, not only the first.
                    ServiceLocatorKt.setConfigurationManager(context, AppEnvironment.CREATOR.getInstance(context));
                    // Remembered slots are matched by position, so the NoOpAction and NoOpCallback
                    // must keep this order of rememberedValue calls; each is created once and
                    // reused on later recompositions.
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new NoOpAction();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new NoOpCallback();
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The screen gets the two remembered functions as its second and third
                    // arguments, with Boolean.TRUE as the fifth.
                    OnboardingProPurchaseScreenKt.OnboardingProPurchaseScreen(null, function0, (kotlin.jvm.functions.Function0) rememberedValue2, null, Boolean.TRUE, composer, 28080);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
