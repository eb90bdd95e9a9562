/*
 * Composable body for a test tools sheet that is composed only while the shared visibility flag is
 * true. When visible, it gets a TestMeisterViewModel from the current ViewModelStoreOwner through
 * a Hilt factory. It reads the test items, the test region flag and the demo route speed, then
 * passes them to TestMeisterView with three remembered callbacks and the sheet state. Two
 * callbacks forward a location-is-external choice and a new demo route speed to the view model.
 * The third is a NotificationPermissionAction built from the activity and the visibility flag.
 * While hidden, no view model is requested.
 */
package app.main.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.reports.actions.TestItem;
import app.reports.actions.TestMeisterViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import nl.talririx.fmx.activities.main.MainActivity;

import notification.permission.NotificationPermissionAction;

import app.composables4.TestMeisterViewKt;

public final class TestMeisterViewLambda implements Function2 {

    /**
     * Owned by the caller and passed through unchanged, so the caller controls the sheet.
     */
    public final SheetState sheetState;

    /**
     * Read on every composition. Flipping it adds or removes the whole view subtree.
     */
    public final MutableState visibleState;

    public final MainActivity activity;

    public TestMeisterViewLambda(SheetState sheetState, MutableState mutableState, MainActivity mainActivity) {
        this.sheetState = sheetState;
        this.visibleState = mutableState;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = MainActivity.TAG_NONE;
        // Runs the body unless the composer may skip this group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1666203532, intValue, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setupTestMeisterView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1725)");
            }
            MutableState mutableState = this.visibleState;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                // Separate group keys for the visible and hidden branches let the composer drop
                // one branch's slots when it switches to the other.
                composer.startReplaceGroup(932446298);
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                // Composing without a ViewModelStoreOwner fails here with IllegalStateException.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(current, composer, 0);
                composer.startReplaceableGroup(1729797275);
                // Owners with a default factory supply their creation extras; any other owner gets
                // empty extras.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // Returns the stored instance on later compositions, so state in the view model
                // survives recomposition.
                ViewModel viewModel = ViewModelKt.viewModel(TestMeisterViewModel.class, current, null, createHiltViewModelFactory, extras, composer, 36936, 0);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                TestMeisterViewModel testMeisterViewModel = (TestMeisterViewModel) viewModel;
                // Both values are read afresh on each recomposition rather than remembered.
                List<TestItem> testItems = testMeisterViewModel.getTestItems();
                boolean isTestRegionFlagSet = testMeisterViewModel.isTestRegionFlagSet();
                // The callback is rebuilt only when a different view model instance appears, so
                // the view otherwise gets a stable lambda.
                boolean changedInstance = composer.changedInstance(testMeisterViewModel);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    Function1<Boolean, Unit> locationReference = external -> { testMeisterViewModel.setTestLocationIsExternal(external); return Unit.INSTANCE; };
                    composer.updateRememberedValue(locationReference);
                    rememberedValue = locationReference;
                }
                Function1 function1 = (Function1) rememberedValue;
                // Passed on as a plain int, so the view sees the speed as it was at this
                // composition.
                int demoRouteSpeed = testMeisterViewModel.getDemoRouteSpeed().getIntValue();
                boolean changedInstance2 = composer.changedInstance(testMeisterViewModel);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // The view supplies speeds as Float, and they go unchanged to
                    // handleDemoRouteSpeed.
                    Function1<Float, Unit> demoRouteSpeedReference = speed -> { testMeisterViewModel.handleDemoRouteSpeed(speed); return Unit.INSTANCE; };
                    composer.updateRememberedValue(demoRouteSpeedReference);
                    rememberedValue2 = demoRouteSpeedReference;
                }
                Function1 function12 = (Function1) rememberedValue2;
                boolean changed = composer.changed(mutableState);
                MainActivity mainActivity = this.activity;
                // Rebuilt when either the visibility state or the activity changes. The | operator
                // evaluates both checks, so each slot is updated.
                boolean changedInstance3 = changed | composer.changedInstance(mainActivity);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NotificationPermissionAction(mainActivity, mutableState, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 function0 = (Function0) rememberedValue3;
                TestMeisterViewKt.TestMeisterView(testItems, isTestRegionFlagSet, function1, demoRouteSpeed, function12, this.sheetState, function0, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The hidden branch still opens and closes an empty group, so the group structure
                // stays the same shape whichever branch runs.
                composer.startReplaceGroup(933334262);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the output of the last composition when nothing this group depends on has
            // changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
