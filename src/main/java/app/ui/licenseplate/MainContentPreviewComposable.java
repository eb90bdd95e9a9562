/*
 * Composable preview body that draws LicensePlateList with a fixed sample of five plates and the
 * first plate selected. It runs only when Compose decides the group must execute, and otherwise
 * skips the whole group. The three callbacks are kept in the composer's remembered slots, so the
 * same instances are reused on every recomposition. Tracing events wrap the body only while a
 * trace is running.
 */
package app.ui.licenseplate;

import androidx.compose.material.kh_2;
import androidx.compose.material.mh_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.parking.domain.model.LicensePlate;

public final class MainContentPreviewComposable implements Function2 {

    public MainContentPreviewComposable() {
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer $composer = (Composer) composerValue;
        int $changed = (Integer) changedValue;

        // If the low two bits of $changed equal 2, nothing changed, and shouldExecute may skip;
        // bit 0 forces execution. For example, $changed 2 gives 2 & 3 = 2, so false is passed.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Start and end trace events come in pairs, and both are emitted only while a trace is
            // in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2128125796,
                        $changed,
                        -1,
                        "nl.talririx.fmx.composables.parking.license_plate.management.bottomsheet.ComposableSingletons$LicensePlateManagementBottomSheetMainContentKt.lambda$2128125796.<anonymous> (LicensePlateManagementBottomSheetMainContent.kt:152)"
                );
            }

            // Sample data only: five plates with distinct strings and differing integer fields.
            List plates = kotlin.collections.CollectionsKt.listOf(new LicensePlate[]{
                    new LicensePlate("12-AB-CD", "", 0, null),
                    new LicensePlate("34-CD-EF", "", 1, null),
                    new LicensePlate("56-EF-GH", "", 32, null),
                    new LicensePlate("78-GH-IJ", "", 13, null),
                    new LicensePlate("90-IJ-KL", "", 9, null)
            });

            // A separate instance whose fields equal the first list entry, passed as the selected
            // plate.
            LicensePlate plate = new LicensePlate("12-AB-CD", "", 0, null);

            // Remembered slots are read in call order, so the three reads must keep the same order
            // on every recomposition, or each callback would get another's slot.
            Object onSelectValue = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;

            // Empty appears only on the first composition; the callback is then created and
            // stored, and later passes reuse it.
            if (onSelectValue == companion.getEmpty()) {
                onSelectValue = new kh_2(1);
                $composer.updateRememberedValue(onSelectValue);
            }

            Function1 onSelect = (Function1) onSelectValue;

            Object onRemoveValue = $composer.rememberedValue();
            if (onRemoveValue == companion.getEmpty()) {
                // The remove callback ignores the plate it receives and returns Unit.
                onRemoveValue = (Function1<nl.talririx.parking.domain.model.LicensePlate, kotlin.Unit>) plate -> kotlin.Unit.INSTANCE;
                $composer.updateRememberedValue(onRemoveValue);
            }

            Function1 onRemove = (Function1) onRemoveValue;

            Object onAddClickValue = $composer.rememberedValue();
            if (onAddClickValue == companion.getEmpty()) {
                onAddClickValue = new mh_2(1);
                $composer.updateRememberedValue(onAddClickValue);
            }

            Function0 onAddClick = (Function0) onAddClickValue;
            int $stable = LicensePlate.$stable;
            // Places LicensePlate.$stable at its own position and shifted left by 9 next to a
            // constant; if $stable were 0, changed would be 25008.
            int changed = $stable | 25008 | $stable << 9;

            LicensePlateListKt.LicensePlateList(plates, onSelect, onRemove, plate, onAddClick, $composer, changed);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when shouldExecute says no; the group's earlier output stays in place.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
