/*
 * Composes the parking bottom sheet content with fixed inputs inside a Column that places its
 * children 8 dp apart, aligned to the start. The Column node is emitted by hand. The content is
 * then composed inside it with a search state at its initial stage, a new navigation controller
 * and eleven remembered callbacks, and the node is closed afterwards. When the change flags allow
 * skipping, nothing is rebuilt and the previous output stays.
 */
package app.parking.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material.xb_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class ParkingBottomSheetContentPreview implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the flags decide skipping. When they equal 2, the first argument is
        // false, so a composer that can skip jumps to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1572933506, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingBottomSheetContentKt.lambda$-1572933506.<anonymous> (ParkingBottomSheetContent.kt:732)");
            }
            // spacedBy puts 8 dp between consecutive children only, so a single child gets no gap.
            // Dp.constructor_impl wraps the raw 8 as a Dp.
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8));
            Modifier.Companion companion = Modifier.Companion;
            // The column policy combines this arrangement with start alignment and is handed to
            // the node before its content runs.
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
            // Folded from a long to an int, then stored on the node through the updater.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // Emitting a node needs an applier, so invalidApplier is called when the composer has
            // none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While inserting, a new node comes from the constructor; on recomposition the node
            // already at this position is reused. The endNode call near the end closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy and composition locals are set first, then the modifier together
            // with the key hash.
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            androidx.compose.animation.f_2.c(companion2, composerConstructor_impl, measurePolicyColumnMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifier, androidx.compose.animation.c_2.b(companion2, composerConstructor_impl, compositeKeyHash, composerConstructor_impl));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Puts the content in its search stage with the initial search state, so no query or
            // results are supplied.
            ParkingBottomSheetViewModel.ActiveState.Search search = new ParkingBottomSheetViewModel.ActiveState.Search(ParkingBottomSheetViewModel.ActiveState.Search.SearchState.Initial.INSTANCE);
            NavHostController navHostControllerRememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            // Each remember block below reads the next slot in order. On first composition the
            // slot is Empty, so the object is created and stored; later passes get the same
            // instance back. The eleven blocks must keep this order, or each would read another
            // block's slot.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MainRouteProvider(0);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new AchievementsRouteFactory(0);
                composer.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new MenuRouteSupplier(0);
                composer.updateRememberedValue(rememberedValue3);
            }
            kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new xb_2(1);
                composer.updateRememberedValue(rememberedValue4);
            }
            kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new DashRouteSupplier(0);
                composer.updateRememberedValue(rememberedValue5);
            }
            kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new androidx.compose.foundation.lazy.layout.f_2(1);
                composer.updateRememberedValue(rememberedValue6);
            }
            kotlin.jvm.functions.Function0 function06 = (kotlin.jvm.functions.Function0) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == Composer.Companion.getEmpty()) {
                rememberedValue7 = new androidx.window.embedding.d0(1);
                composer.updateRememberedValue(rememberedValue7);
            }
            kotlin.jvm.functions.Function0 function07 = (kotlin.jvm.functions.Function0) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == Composer.Companion.getEmpty()) {
                rememberedValue8 = new androidx.window.embedding.e0_2(1);
                composer.updateRememberedValue(rememberedValue8);
            }
            kotlin.jvm.functions.Function0 function08 = (kotlin.jvm.functions.Function0) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == Composer.Companion.getEmpty()) {
                // Unlike the values around it, this remembered value is cast to Function1 and
                // becomes the tenth argument of the callee.
                rememberedValue9 = new ParkingUiLambda(0);
                composer.updateRememberedValue(rememberedValue9);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue9;
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == Composer.Companion.getEmpty()) {
                rememberedValue10 = new ProfileRouteFactory(0);
                composer.updateRememberedValue(rememberedValue10);
            }
            kotlin.jvm.functions.Function0 function09 = (kotlin.jvm.functions.Function0) rememberedValue10;
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == Composer.Companion.getEmpty()) {
                // The last remembered value is also a Function1. It is passed as the twelfth
                // argument, right after the profile callback.
                rememberedValue11 = new androidx.compose.animation.core.d_2(2);
                composer.updateRememberedValue(rememberedValue11);
            }
            // The leading true, the null before the search state and the three trailing integers
            // are passed through unchanged. The search state and the navigation controller are the
            // last two object arguments.
            ParkingBottomSheetContentKt.ParkingBottomSheetContent(true, function0, function02, function03, function04, function05, function06, function07, function08, function1, function09, (kotlin.jvm.functions.Function1) rememberedValue11, null, search, navHostControllerRememberNavController, composer, 920350134, 54, 4096);
            // Closes the Column node; it must stay paired with startReusableNode above.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the Column and its content from the last composition untouched.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
