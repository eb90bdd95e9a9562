/*
 * Navigation-destination body for the parking onboarding screen. It starts a LaunchedEffect
 * running a ParkingOnboardingAnalyticsEffect, collects the main view model's drawerOpen flow, and
 * builds sheet state that starts at Expanded. It then renders ParkingOnboardingBottomSheet with a
 * reset callback and a ParkingLinkNavigator. Remembered objects are read from the composer in slot
 * order, so the remember blocks must keep this sequence.
 */
package app.parking.ui;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.incident.screens.DelegatingAction;

import bottomsheet.SheetStateFactory;
import bottomsheet.SheetStateHolder;
import bottomsheet.SheetStateOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import map.ParkingResetAction;

import nl.talririx.fmx.activities.main.MainViewModel;

public final class ParkingGraphContent implements Function4 {
    public final ParkingBottomSheetViewModel viewModel;
    public final MainViewModel mainActions;
    public final NavHostController navController;
    public final ParkingResetAction resetAction;
    public final Context context;

    public ParkingGraphContent(ParkingBottomSheetViewModel viewModel, MainViewModel mainActions, NavHostController navController,
            ParkingResetAction resetAction, Context context) {
        this.viewModel = viewModel;
        this.mainActions = mainActions;
        this.navController = navController;
        this.resetAction = resetAction;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        Object changed;
        Object kt;
        Composer composer = (Composer) object3;
        int intValue = ((Integer) object4).intValue();
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) object;
        NavBackStackEntry it = (NavBackStackEntry) object2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1879361075, intValue, -1, "nl.talririx.fmx.composables.parking.parkingGraph.<anonymous> (ParkingNavGraph.kt:118)");
        }
        // The effect is keyed on Unit, so it starts when this destination enters composition and
        // recomposition never restarts it. A new view model instance replaces the remembered
        // block, but the running effect keeps the block it started with.
        Unit key1 = Unit.INSTANCE;
        ParkingBottomSheetViewModel parkingBottomSheetViewModel = viewModel;
        boolean viewModelChanged = composer.changedInstance(parkingBottomSheetViewModel);
        // Each rememberedValue call reads the next slot. Reordering or inserting a remember block
        // would hand a block the object cached for another.
        kt = composer.rememberedValue();
        if (viewModelChanged || kt == Composer.Companion.getEmpty()) {
            kt = new ParkingOnboardingAnalyticsEffect(parkingBottomSheetViewModel, null);
            composer.updateRememberedValue(kt);
        }
        EffectsKt.LaunchedEffect(key1, (Function2) kt, composer, 6);
        Boolean bool = Boolean.FALSE;
        // The flag reads false until drawerOpen emits. Reading its value below makes each emission
        // recompose this body.
        State collectAsState = SnapshotStateKt.collectAsState(mainActions.drawerOpen, bool, null, composer, 48, 2);
        SheetValue2 sheetValue2 = SheetValue2.Expanded;
        // There is no change check here, so this object is created once and kept for the life of
        // this composition.
        changed = composer.rememberedValue();
        if (changed == Composer.Companion.getEmpty()) {
            changed = new androidx.compose.material3.aj_2(2);
            composer.updateRememberedValue(changed);
        }
        final Modifier companion = Modifier.Companion;
        // The sheet options, which start at Expanded and carry the cached callback above, are
        // built on every composition and passed to SheetStateFactory.remember.
        final SheetStateHolder sheetStateHolder = SheetStateFactory.remember(SheetStateOptions.create(sheetValue2, (Function1) changed, null, composer, 54, 60), composer);
        final ParkingResetAction parkingResetAction = resetAction;
        // This uses changed, not changedInstance, so the reset action is compared by equality
        // rather than identity. An equal but distinct object keeps the old DelegatingAction.
        boolean resetChanged = composer.changed(parkingResetAction);
        Object rememberedValue3 = composer.rememberedValue();
        if (resetChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new DelegatingAction(parkingResetAction, 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        boolean changedInstance = composer.changedInstance(context);
        final NavHostController navHostController2 = navController;
        // The non-short-circuit | runs both checks, because each call also records its argument in
        // the composer. With ||, the second record would be skipped whenever the first check was
        // true.
        boolean changedInstance2 = changedInstance | composer.changedInstance(navHostController2);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new ParkingLinkNavigator(context, navHostController2);
            composer.updateRememberedValue(rememberedValue4);
        }
        // The drawer flag is unboxed at call time. Each drawerOpen emission therefore reaches the
        // sheet as a plain boolean on the next recomposition.
        ParkingOnboardingBottomSheetKt.ParkingOnboardingBottomSheet(companion, navHostController2, ((Boolean) collectAsState.getValue()).booleanValue(), (Function0) rememberedValue3, (Function0) rememberedValue4, sheetStateHolder, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
