/*
 * Navigation destination content for the parking history screen. It resolves a Hilt-backed
 * ParkingSessionHistoryViewModel from the current ViewModelStoreOwner and collects its
 * sessionPages as paged items. It then passes those items to the history list together with a
 * remembered click handler, which logs the chosen session and navigates to the details destination
 * for it. The two replaceable groups around the view model lookup are opened and closed in nested
 * order, inner before outer, which the composer needs to keep its groups balanced.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import iconpaths.IconHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ParkingHistoryScreenContent implements Function4 {
    public final NavController $navController;

    public ParkingHistoryScreenContent(NavController navController) {
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The changed mask used for tracing comes from unboxing the fourth argument.
        int unboxInt = IconHelper.unboxInt((Integer) obj4, animatedContentScope, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1922026449, unboxInt, -1, "nl.talririx.fmx.composables.parking.parkingHistoryGraph.<anonymous> (ParkingNavGraph.kt:708)");
        }
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // No view model can be scoped without an owner, so composition stops here with
        // IllegalStateException.
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(current, composer, 0);
        composer.startReplaceableGroup(1729797275);
        // The view model is looked up by class with a null key, so recompositions with the same
        // owner get the same instance. Creation extras come from the owner when it offers
        // defaults, and otherwise the empty set is used.
        ViewModel viewModel = ViewModelKt.viewModel(ParkingSessionHistoryViewModel.class, current, (String) null, createHiltViewModelFactory, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer, 36936, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Collecting the pages here ties the list to the paging flow, so it updates as pages load.
        LazyPagingItems collectAsLazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(((ParkingSessionHistoryViewModel) viewModel).sessionPages, null, composer, 0, 1);
        NavController navController = this.$navController;
        boolean changedInstance = composer.changedInstance(navController);
        Object rememberedValue = composer.rememberedValue();
        // The handler is rebuilt when the navController instance changes, so it does not keep a
        // replaced controller; otherwise the first one is reused.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function1<nl.talririx.parking.domain.model.Parking4411Session, Unit>) session -> {
                // For example, a session with id 42 logs a message ending in 42 and opens Details
                // with the string "42".
                app.log2.AppLog.debugTagged("ParkingHistory", "navigating to details " + session.getId());
                // The details destination takes the session's id as a String, so the Int is converted.
                navController.navigate(new nl.talririx.parking.domain.navigation.ParkingHistoryDestinations.Details(String.valueOf(session.getId())), null, null);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        int i = LazyPagingItems.$stable;
        SessionComposablesKt.ParkingHistoryBottomSheetListContent(function1, null, collectAsLazyPagingItems, composer, i << 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
