/*
 * Two-argument callback with two bodies, chosen by a. Id 0 forwards a WindowInsets and a Density
 * to WindowInsetsSizeKt.b. Any other id composes a TripHistoryDeviceTypeBottomSheet with Phone as
 * the selected type. It passes a remembered sheet state, a remembered dismiss callback (a
 * KindValueProvider) and a remembered selection callback that does nothing.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

import serialization2.KindValueProvider;

import app.talvera.settings.TripHistoryDeviceTypeBottomSheetKt;

import kotlin.Unit;

public final class z3_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;

    public z3_2(int id) {
        a = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (a) {
            case 0:
                return WindowInsetsSizeKt.b((WindowInsets) first, (Density) second);
            default:
                {
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2111297696, intValue, -1,
                                    "com.example.roadapp.features.talvera.main.settings.ComposableSingletons$TalveRaSettingsFragmentKt.lambda$2111297696.<anonymous> (TalveRaSettingsFragment.kt:354)");
                        }
                        // false is passed for skipPartiallyExpanded, so the sheet may rest
                        // partially expanded.
                        SheetState state = ModalBottomSheetKt.rememberModalBottomSheetState(false, null, composer, 0, 3);
                        TripHistoryDeviceType.Phone phone = TripHistoryDeviceType.Phone.INSTANCE;
                        Object rememberedDismiss = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // rememberedValue returns Empty only before this slot has been filled, so
                        // the dismiss callback is created once and reused on later recompositions.
                        if (rememberedDismiss == companion.getEmpty()) {
                            rememberedDismiss = new KindValueProvider(1);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        // Each rememberedValue call reads the next slot, so these two remember
                        // blocks must keep the same order on every composition.
                        Object rememberedSelect = composer.rememberedValue();
                        if (rememberedSelect == companion.getEmpty()) {
                            // The selection callback ignores the chosen type and returns Unit, so
                            // picking a type in this sheet changes no state.
                            rememberedSelect = (kotlin.jvm.functions.Function1<TripHistoryDeviceType, Unit>) type -> Unit.INSTANCE;
                            composer.updateRememberedValue(rememberedSelect);
                        }
                        // Phone is passed as the selected type on every composition, whatever the
                        // user picked before.
                        TripHistoryDeviceTypeBottomSheetKt.TripHistoryDeviceTypeBottomSheet(onDismiss, phone, (kotlin.jvm.functions.Function1) rememberedSelect, state, composer, 438);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping must still advance past this group's slots, including both
                        // remembered values, or the next reads would be misaligned.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
