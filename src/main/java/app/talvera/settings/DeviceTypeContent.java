/*
 * Builds the device-type sheet each time AnimatedVisibility composes its content, with no skip
 * check of its own. It reads the current device type and keeps one remembered close action and one
 * remembered selection action per fragment instance. These go, with the shared sheet state, to
 * TripHistoryDeviceTypeBottomSheet.
 */
package app.talvera.settings;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import nl.talririx.features.talvera.model.TripHistoryDeviceType;

/**
 * Shown inside AnimatedVisibility. It passes the current device type and the fragment callbacks to
 * the sheet. (The Java form of DeviceTypeContent.kt, whose composer-explicit body only Java can
 * compile.)
 */
public final class DeviceTypeContent implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    public final TalveRaSettingsFragment fragment;
    public final SheetState sheetState;
    public final State deviceTypeState;

    public DeviceTypeContent(TalveRaSettingsFragment fragment, SheetState sheetState, State deviceTypeState) {
        this.fragment = fragment;
        this.sheetState = sheetState;
        this.deviceTypeState = deviceTypeState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changedBoxed) {
        int changed = changedBoxed;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(859531382, changed, -1,
                    "nl.talririx.features.talvera.main.settings.TalveRaSettingsFragment.setupBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalveRaSettingsFragment.kt:234)");
        }
        // Reading the state subscribes this content, so a new device type from the view model
        // recomposes the sheet.
        TripHistoryDeviceType device = (TripHistoryDeviceType) deviceTypeState.getValue();
        // changedInstance is true when the fragment differs from the last composition, and then a
        // new close action replaces the remembered one. Otherwise the same instance is reused, so
        // the sheet receives a stable callback.
        boolean closeChanged = composer.changedInstance(fragment);
        Object onClose = composer.rememberedValue();
        if (closeChanged || onClose == Composer.Companion.getEmpty()) {
            onClose = new MultiTaskLambda(fragment, 3);
            composer.updateRememberedValue(onClose);
        }
        // The selection action sits in the next remembered slot and follows the same rule, so the
        // order of these two blocks must not change.
        boolean selectionChanged = composer.changedInstance(fragment);
        Object onSelection = composer.rememberedValue();
        if (selectionChanged || onSelection == Composer.Companion.getEmpty()) {
            onSelection = new DeviceTypeSelectionAction(fragment, 1);
            composer.updateRememberedValue(onSelection);
        }
        TripHistoryDeviceTypeBottomSheetKt.TripHistoryDeviceTypeBottomSheet((Function0) onClose, device, (Function1) onSelection, sheetState, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
