/*
 * One composable body class whose content is picked by kind: kind 0 draws the normal slider thumb,
 * and every other kind draws the parking top notification in its start-parking state with three
 * remembered callbacks. Both branches follow the same pattern: check the changed flags, open a
 * trace section only when tracing is on, emit the content, then close the section, or skip the
 * whole group when nothing changed.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.alerts.NegativeGeohashSourceFactory;
import app.parking.notification.NoOpCallback;
import app.parking.notification.ParkingTopNotificationKt;
import app.topnotification.ParkingNotificationController;
import app.ui.compose.SelectionRegistrarProvider;
import app.ui2.FmxSliderKt;

public final class ComposeLambdaSwitch implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public ComposeLambdaSwitch(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The default label is written first, but it only catches kinds other than 0.
        switch (this.kind) {
            default: {
                final Composer composer = (Composer) o;
                final int intValue = ((Number) o2).intValue();
                // The body runs unless the flags report unchanged parameters (low bits equal 2)
                // without the force bit 0; e.g. 6 skips and 7 runs.
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1597563218, intValue, -1, "nl.talririx.fmx.composables.parking.top_notification.ComposableSingletons$ParkingTopNotificationKt.lambda$1597563218.<anonymous> (ParkingTopNotification.kt:622)");
                    }
                    final ParkingNotificationController.State.StartParkingState instance = ParkingNotificationController.State.StartParkingState.INSTANCE;
                    Object rememberedValue;
                    // Each rememberedValue call reads the next slot, so the three remembers must
                    // stay in this order. Empty means first composition, when the callback is
                    // created and stored; later passes reuse the stored instance.
                    if ((rememberedValue = composer.rememberedValue()) == Composer.Companion.getEmpty()) {
                        rememberedValue = new SelectionRegistrarProvider(2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    Object rememberedValue2;
                    if ((rememberedValue2 = composer.rememberedValue()) == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new NegativeGeohashSourceFactory(1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    final kotlin.jvm.functions.Function0 function2 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    Object rememberedValue3;
                    if ((rememberedValue3 = composer.rememberedValue()) == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new NoOpCallback();
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Passes the start-parking state with the three remembered callbacks, so every
                    // recomposition hands over the same callback instances.
                    ParkingTopNotificationKt.parkingTopNotificationContent(null, function0, function2, (kotlin.jvm.functions.Function0) rememberedValue3, instance, false, composer, 28080, 33);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    // Skipping jumps past this group's slots, the three remembered values
                    // included, and leaves them intact for the next pass.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer) o;
                final int intValue2 = ((Number) o2).intValue();
                if (composer2.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1383259654, intValue2, -1, "nl.talririx.features.bledevices.composables.ComposableSingletons$DeviceSettingsBrightnessKt.lambda$-1383259654.<anonymous> (DeviceSettingsBrightness.kt:60)");
                    }
                    // Draws the default slider thumb with a null modifier and no changed flags.
                    FmxSliderKt.normalThumb(null, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
