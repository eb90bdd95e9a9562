/*
 * Content lambda for a navigation destination that shows every saved plate. Each run casts its
 * four arguments and fires a side effect built from the selection callback and the back-stack
 * entry. It then reads the view model's full plate list and most recent plate as lifecycle-aware
 * state. Both values go, together with three stored handlers, to LicensePlateList. The remembered
 * side-effect action is reused across runs until the callback or the entry changes.
 */
package app.licenseplate;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

import iconpaths.IconHelper;

import app.feature.payment.LicensePlateManagementViewModel;

import app.ui.licenseplate.LicensePlateListKt;

import nl.talririx.parking.domain.model.LicensePlate;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

// Composable destination for the full list of saved plates.
public final class LicensePlateNavGraphEntry implements kotlin.jvm.functions.Function4 {
    /**
     * Passed with the back-stack entry into NavigateToMainAction; a different callback instance
     * forces that action to be rebuilt.
     */
    public final kotlin.jvm.functions.Function1 onSelectPlate;
    public final LicensePlateManagementViewModel state;
    public final NorsavexPlateHandler navCallbacks;
    public final PlateDeleteHandler navArgs;
    public final NavigateOrShowAction navHostController;

    public LicensePlateNavGraphEntry(kotlin.jvm.functions.Function1 onSelectPlate,
                                     LicensePlateManagementViewModel state,
                                     NorsavexPlateHandler navCallbacks,
                                     PlateDeleteHandler navArgs,
                                     NavigateOrShowAction navHostController) {
        this.onSelectPlate = onSelectPlate;
        this.state = state;
        this.navCallbacks = navCallbacks;
        this.navArgs = navArgs;
        this.navHostController = navHostController;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) a;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) b;
        Composer $composer = (Composer) c;
        // The change flags come from the boxed fourth argument through IconHelper.unboxInt, which
        // is also given the scope and the entry along with their names.
        int $changed = IconHelper.unboxInt((Integer) d, $this$composable, "$this$composable", backStackEntry, "backStackEntry");

        // Trace events are recorded only while a composition trace is running; each start here
        // pairs with the end call below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1979473567, $changed, -1, "nl.talririx.fmx.composables.parking.license_plate.management.licensePlateManagementNavGraph.<anonymous> (LicensePlateManagementNavGraph.kt:126)");
        }

        kotlin.jvm.functions.Function1 sync = this.onSelectPlate;
        // The non-short-circuit OR makes both change checks run on every pass, which keeps the
        // composer's slots in the same order.
        boolean changeCheck = ((($composer.changed(sync)) | ($composer.changedInstance(backStackEntry))));
        Object cachedValue$iv = $composer.rememberedValue();

        // On the first pass the Empty sentinel is found and the action is built. A later pass with
        // the same callback and entry reuses the stored action.
        if (changeCheck || cachedValue$iv == Composer.Companion.getEmpty()) {
            cachedValue$iv = new NavigateToMainAction(sync, backStackEntry);
            $composer.updateRememberedValue(cachedValue$iv);
        }

        // Runs the action after each successful composition of this destination.
        EffectsKt.SideEffect((kotlin.jvm.functions.Function0) cachedValue$iv, $composer, 0);

        LicensePlateManagementViewModel viewModel = this.state;

        // The list starts out empty until the flow delivers its first value.
        State allPlates = FlowExtKt.collectAsStateWithLifecycle(viewModel.allLicensePlates, (Object) kotlin.collections.CollectionsKt.emptyList(), (LifecycleOwner) null, (Lifecycle.State) null, (kotlin.coroutines.CoroutineContext) null, $composer, 48, 14);

        // Collect most recent

        State recentPlate = FlowExtKt.collectAsStateWithLifecycle(viewModel.mostRecentPlate, (Object) null, (LifecycleOwner) null, (Lifecycle.State) null, (kotlin.coroutines.CoroutineContext) null, $composer, 48, 14);

        // Pass state into composable
        List plates = (List) allPlates.getValue();
        // May be null, because the collected state starts at null before the recent-plate flow
        // emits.
        LicensePlate lastPlate = (LicensePlate) recentPlate.getValue();
        int classType = LicensePlate.$stable << 9;
        // The handlers go to the list in their stored order. The shifted stability value is the
        // only change flag passed.
        LicensePlateListKt.LicensePlateList(plates, this.navCallbacks, this.navArgs, lastPlate, this.navHostController, $composer, classType);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
