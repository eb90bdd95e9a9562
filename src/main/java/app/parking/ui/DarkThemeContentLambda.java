/*
 * Acts as a two-argument function whose branch is chosen by the kind fixed at construction. Kind 0
 * composes the parking onboarding bottom sheet with an expanded sheet state, a new navigation
 * controller and remembered callbacks. Kind 1 is a counting step that takes an accumulator and a
 * coroutine context element. Any other kind composes the top parking notification inside a Box,
 * using a sample active parking session that ends three days after the current time. Both
 * composable branches run in the same order: check the change flags, open a trace section if
 * tracing is active, read or create remembered values slot by slot, call the target composable and
 * close the trace, or skip the whole group when nothing needs redoing.
 */
package app.parking.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import java.util.Date;

import app.ui.compose.GeoJsonSourceFactory;
import nl.talririx.parking.domain.model.Parking4411Session;
import nl.talririx.parking.domain.model.Parking4411SessionDetails;
import app.topnotification.ParkingNotificationController;
import app.parking.notification.NoOpCallbackFive;
import app.parking.notification.NoOpCallbackSix;
import app.parking.notification.ParkingTopNotificationKt;

public final class DarkThemeContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke: 0 and 1 each have their own case, and every other value,
     * including negative ones, falls through to the notification branch.
     */
    public final int kind;

    public DarkThemeContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Obj2 carries the change flags. When its low two bits equal 2, as for a value of
                // 2 or 6, the first argument is false and the composer may skip, which leads to
                // the else branch below.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2146353294, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingOnboardingBottomSheetKt.lambda$2146353294.<anonymous> (ParkingOnboardingBottomSheet.kt:72)");
                    }
                    SheetValue2 sheetValue2 = SheetValue2.Expanded;
                    // On first composition the slot holds the Empty marker, so the
                    // NetworkDescriber is built once and stored, and later recompositions read
                    // back the same instance. The remember blocks in this branch must keep their
                    // order, because each one reads the next slot.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NetworkDescriber(0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The Expanded value and the remembered function go through n9.q0.a, and that
                    // result goes through n9.h0_2.d, to produce the sheet state that is passed to
                    // the bottom sheet.
                    n9.k0_2 sheetState = n9.h0_2.d(n9.q0.a(sheetValue2, (kotlin.jvm.functions.Function1) rememberedValue, null, composer, 54, 60), composer);
                    Modifier.Companion companion = Modifier.Companion;
                    NavHostController navHostControllerRememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new DefaultStateSupplier(0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new NetworkRequestProvider(0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The modifier is the bare Modifier companion, so this caller adds no sizing
                    // or padding. The false flag and the two remembered Function0 values are
                    // passed through unchanged.
                    ParkingOnboardingBottomSheetKt.ParkingOnboardingBottomSheet(companion, navHostControllerRememberNavController, false, function0, (kotlin.jvm.functions.Function0) rememberedValue3, sheetState, composer, 28038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the sheet from the last composition in place instead of
                    // rebuilding it.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Only elements of type zc.h2_2 change the accumulator; for any other element the
                // accumulator is returned as it came in.
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                if (!(element instanceof zc.h2_2)) {
                    return obj;
                }
                // An accumulator that is not an Integer, such as an element returned by an earlier
                // step, counts as 1. Traced: an accumulator of 0 returns the element itself; a
                // later match then sees that element, treats it as 1 and returns 2; an accumulator
                // of 2 returns 3.
                Integer count = obj instanceof Integer ? (Integer) obj : null;
                int countValue = count != null ? count.intValue() : 1;
                return countValue == 0 ? element : Integer.valueOf(countValue + 1);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-486090444, intValue2, -1, "nl.talririx.fmx.composables.parking.top_notification.ComposableSingletons$ParkingTopNotificationKt.lambda$-486090444.<anonymous> (ParkingTopNotification.kt:635)");
                    }
                    Modifier.Companion companion2 = Modifier.Companion;
                    // Box policy aligned to the top start with propagateMinConstraints off; the
                    // node below is emitted by hand with this policy.
                    MeasurePolicy measurePolicyMaybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer2, companion2);
                    ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0<ComposeUiNode> constructor = companion3.getConstructor();
                    // A node can only be emitted through an applier, so invalidApplier is called
                    // when none is attached.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // While inserting, a new node is created from the constructor; otherwise the
                    // node already at this position is reused. The endNode call below must close
                    // it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // The updater sets the measure policy and composition locals first, then the
                    // modifier together with the key hash folded to an int above.
                    Composer composerConstructor_impl = Updater.constructor_impl(composer2);
                    androidx.compose.animation.f_2.c(companion3, composerConstructor_impl, measurePolicyMaybeCachedBoxMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
                    Updater.set_impl(composerConstructor_impl, modifier, androidx.compose.animation.c_2.b(companion3, composerConstructor_impl, compositeKeyHash, composerConstructor_impl));
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // Sets the orientation of the configuration read from LocalConfiguration to 1,
                    // the value Android's Configuration uses for portrait, before the notification
                    // is composed.
                    composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation = 1;
                    Date date = new Date();
                    Date date2 = new Date();
                    long time = date2.getTime();
                    kotlin.time.Duration.Companion durationCompanion = kotlin.time.Duration.Companion;
                    // The end time is now plus three days. Three days are 259,200,000 ms, so a
                    // start at time T gives an end at T + 259,200,000.
                    date2.setTime(kotlin.time.Duration.getInWholeMilliseconds_impl(kotlin.time.DurationKt.toDuration(3, kotlin.time.DurationUnit.DAYS)) + time);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    // Sample active parking built from fixed literals: the session starts at the
                    // first date and its details end at the second. Nothing from the caller
                    // reaches it.
                    ParkingNotificationController.NotificationState.ActiveParking activeParking = new ParkingNotificationController.NotificationState.ActiveParking("00", "01", "49", new Parking4411Session("easy", 1, "0", date, null, "running", 123, 321, 0, new Parking4411SessionDetails(1, "easy", date2, "12-AB-CD", "", "", "", 1, false, false, "73027", "rateInfo")));
                    // As in kind 0, these three callbacks are created on first composition and
                    // read back in this order afterwards.
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new NoOpCallbackFive();
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue4;
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new NoOpCallbackSix();
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue5;
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new GeoJsonSourceFactory(2);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue6;
                    // The leading null and the false flag are passed through unchanged. The
                    // notification content is the Box's only child.
                    ParkingTopNotificationKt.parkingTopNotificationContent(null, function02, function03, function04, activeParking, false, composer2, Parking4411Session.$stable << 12 | 0xdb0, 33);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
