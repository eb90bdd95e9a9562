/*
 * Picks one of three behaviours by kind. Kind 0 passes a saver scope and a List to SaversKt.g0.
 * Kind 1 renders SelectPaymentMethodScreen as a Compose body. Any other kind passes a
 * BluetoothGattService and a BleReadWriteQueue to TalririxOne.j. On the Compose path the second
 * argument carries the changed flags and the body is skipped when Compose allows. Otherwise four
 * callbacks are remembered in composer slots and the screen is called between optional trace
 * events.
 */
package androidx.compose.ui.text;

import android.bluetooth.BluetoothGattService;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import app.checkout.SelectPaymentMethodScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.features.bledevices.models.data.BleReadWriteQueue;
import nl.talririx.features.bledevices.models.data.TalririxOne;

import app.parking.ui.NavigationRouteProvider;
import app.parking.ui.NavigationRouteSupplier;
import app.checkout.NoOpBooleanHandler;

import kotlin.Unit;

public final class y implements Function2 {
    // 0: list saver; 1: payment method screen preview; any other value: TalririxOne callback
    public final int kind;

    public y(int i) {
        // Final, so the branch chosen here holds for the instance's whole life.
        this.kind = i;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Nonzero kinds are tested first, so kind 0 falls through to the list saver at the end.
        if (i != 0) {
            if (i != 1) {
                return TalririxOne.j((BluetoothGattService) obj, (BleReadWriteQueue) obj2);
            }
            Composer composer = (Composer) obj;
            // Low two flag bits equal to 2 allow a skip: flags 6 give 6 & 3 = 2, so the body runs
            // only if bit 0 forces it, while flags 1 give 1 and pass true.
            if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1282282894, ((Integer) obj2).intValue(), -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$SelectPaymentMethodScreenKt.lambda$1282282894.<anonymous> (SelectPaymentMethodScreen.kt:237)");
                }
                // Slots are read in call order, so these four reads must keep this order on every
                // recomposition. Only a slot holding the Empty sentinel gets a new callback, and
                // later runs reuse that same instance.
                Object rememberedValue = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (rememberedValue == companion.getEmpty()) {
                    rememberedValue = new NavigationRouteSupplier(1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == companion.getEmpty()) {
                    rememberedValue2 = new NavigationRouteProvider(1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 function02 = (Function0) rememberedValue2;
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == companion.getEmpty()) {
                    rememberedValue3 = new androidx.window.embedding.i0(2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 function03 = (Function0) rememberedValue3;
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == companion.getEmpty()) {
                    // This handler is cast to Function1 below, so it fills the screen's
                    // single-argument callback parameter.
                    rememberedValue4 = new NoOpBooleanHandler();
                    composer.updateRememberedValue(rememberedValue4);
                }
                SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(null, false, function0, function02, function03, (Function1) rememberedValue4, composer, 224688, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            } else {
                // Skipping leaves the remembered callbacks in their slots for the next run.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        return SaversKt.g0((SaverScope) obj, (List) obj2);
    }
}
