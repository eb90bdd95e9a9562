/*
 * Selects by a fixed type between two compositions, each run only when the composer's skip check
 * passes and wrapped in trace events while tracing. Branch 0 remembers six callback objects and
 * passes them, with constant states and the flag true, to SettingsWarningsMaximumSpeed. The other
 * branch emits a column layout node directly. It reads spacing from LocalDimensions, builds a
 * measure policy, creates or reuses a node and sets its properties, then composes three
 * ReportDetailsTopBar children before closing the node. Remembered slots are read strictly in call
 * order, so both branches depend on the sequence of their remember blocks.
 */
package app.composables2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.text.c4_2;
import androidx.compose.foundation.text.e4_2;
import androidx.compose.material.j3_2;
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

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;

import galsafen.BooleanOrEventCallback;
import galsafen.NavBackStackDefault;
import galsafen.NoOpAction;
import galsafen.ReportDetailsTopBarKt;

import settings.warnings.WarningsSettingsViewModel.MaximumSpeedWarningUIState;
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState;

import tripdetail.SemanticsLambda;

// Composable singleton lambdas: type 0 shows the maximum speed warnings settings
// with fixed state, any other type shows a column of report details top bars.
public final class ComposableSingletonLambdaTwo implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructor; 0 takes the settings branch, and any other value takes the top
     * bar column.
     */
    public final int type;

    public ComposableSingletonLambdaTwo(int type) { this.type = type; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (type) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // shouldExecute receives false only when the low two bits of changed are 2; a
                // false result sends the pass to skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                1528193853, changed, -1,
                                "nl.talririx.fmx.composables.settings.warnings.other.ComposableSingletons$SettingsWarningsMaximumSpeedKt.lambda$1528193853.<anonymous> (SettingsWarningsMaximumSpeed.kt:285)");
                    }

                    Composer.Companion companion = Composer.Companion;
                    Object header;
                    // The first pass finds Empty, creates the object and stores it; later passes
                    // get the stored instance back, so each callback keeps its identity across
                    // recompositions.
                    Object it = composer.rememberedValue();
                    if (it == companion.getEmpty()) {
                        header = new PortraitBlock();
                        composer.updateRememberedValue(header);
                    } else header = it;

                    Object content;
                    Object it2 = composer.rememberedValue();
                    if (it2 == companion.getEmpty()) {
                        content = new FinishableScreen();
                        composer.updateRememberedValue(content);
                    } else content = it2;

                    Object onAction;
                    Object it3 = composer.rememberedValue();
                    if (it3 == companion.getEmpty()) {
                        onAction = new j3_2(1);
                        composer.updateRememberedValue(onAction);
                    } else onAction = it3;

                    Object onDismiss;
                    Object it4 = composer.rememberedValue();
                    if (it4 == companion.getEmpty()) {
                        onDismiss = new DalleZaProvider(0);
                        composer.updateRememberedValue(onDismiss);
                    } else onDismiss = it4;

                    Object onClose;
                    Object it5 = composer.rememberedValue();
                    if (it5 == companion.getEmpty()) {
                        onClose = new ConstantUnitAction(0);
                        composer.updateRememberedValue(onClose);
                    } else onClose = it5;

                    Object onBack;
                    Object it6 = composer.rememberedValue();
                    if (it6 == companion.getEmpty()) {
                        // A Function1 goes into the seventh position here, where
                        // ComposableSingletonLambda passes a null NavController.
                        onBack = new SemanticsLambda(1);
                        composer.updateRememberedValue(onBack);
                    } else onBack = it6;

                    // The states are built anew on each executed pass, with a two-argument
                    // MaximumSpeedWarningUIState and the flag true.
                    SettingsWarningsMaximumSpeedKt.SettingsWarningsMaximumSpeed(
                            null,
                            (kotlin.jvm.functions.Function2) header,
                            (kotlin.jvm.functions.Function3) content,
                            (kotlin.jvm.functions.Function2) onAction,
                            (kotlin.jvm.functions.Function0) onDismiss,
                            (kotlin.jvm.functions.Function0) onClose,
                            (kotlin.jvm.functions.Function1) onBack,
                            new MaximumSpeedWarningUIState(AlertSignalTypes.DEFAULT, 2),
                            new WarningsSettingsUIState(false),
                            true,
                            composer,
                            0x301B6DB0,
                            1);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                658240192, changed, -1,
                                "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ReportDetailsTopBarKt.lambda$658240192.<anonymous> (ReportDetailsTopBar.kt:103)");
                    }

                    Arrangement arrangement = Arrangement.INSTANCE;
                    // This nested trace event wraps only the dimensions lookup and is closed right
                    // after consume, so it never spans the layout code.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                1387740929, 0, -1,
                                "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    // Dimensions come from whatever provider of LocalDimensions encloses this
                    // lambda, so spacing follows the surrounding theme.
                    Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();

                    // Item spacing becomes the gap between successive children; with a spacing of
                    // 8 dp, the three bars get two 8 dp gaps and no gap outside them.
                    Arrangement.HorizontalOrVertical spacedBy = arrangement.spacedBy_0680j_4(
                            dimensions.getSpacing().getItemSpacing());
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Children are stacked vertically with that spacing and aligned to the start
                    // edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
                            spacedBy,
                            Alignment.Companion.getStart(),
                            composer,
                            0);
                    // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)); for
                    // example, a key of 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compositeHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    // The locals and the materialized modifier are taken before the node starts,
                    // so they reflect the composition at this point.
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();

                    // A node cannot be emitted without an applier, and invalidApplier stops
                    // composition with an error in that case.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Must be matched by endNode after the children; returning from the block in
                    // between would leave the composer's groups unbalanced.
                    composer.startReusableNode();
                    // While inserting, a new node is built from the factory; on recomposition the
                    // existing node is reused and only its properties are set again.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Updater wraps the same composer, so the property writes that follow go to
                    // the node just started.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    androidx.compose.animation.f_2.c(
                            nodeCompanion, nodeComposer, measurePolicy, nodeComposer, locals);
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.animation.c_2.b(
                            nodeCompanion, nodeComposer, compositeHash, nodeComposer);
                    // Applies the materialized modifier to the node through the setter obtained on
                    // the line above.
                    Updater.set_impl(nodeComposer, resolvedModifier, setModifier);

                    ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                    Boolean boolTrue = Boolean.TRUE;
                    Composer.Companion rememberCompanion = Composer.Companion;
                    // Each top bar takes two remembered callbacks, six slots in all, and they are
                    // read in the order written.
                    Object onBack1;
                    Object it = composer.rememberedValue();
                    if (it == rememberCompanion.getEmpty()) {
                        onBack1 = new c4_2(1);
                        composer.updateRememberedValue(onBack1);
                    } else onBack1 = it;

                    Object topIcon1;
                    Object it2 = composer.rememberedValue();
                    if (it2 == rememberCompanion.getEmpty()) {
                        topIcon1 = new NavBackStackDefault(0);
                        composer.updateRememberedValue(topIcon1);
                    } else topIcon1 = it2;
                    // The three bars share the title and differ in the nullable Boolean argument
                    // (TRUE, then FALSE, then null) and in their callback objects.
                    ReportDetailsTopBarKt.ReportDetailsTopBar(
                            null, "Flitser", boolTrue, (kotlin.jvm.functions.Function1) onBack1, (kotlin.jvm.functions.Function0) topIcon1,
                            composer, 0x6DB0, 1);

                    Boolean boolFalse = Boolean.FALSE;
                    Object onBack2;
                    Object it3 = composer.rememberedValue();
                    if (it3 == rememberCompanion.getEmpty()) {
                        onBack2 = new e4_2(2);
                        composer.updateRememberedValue(onBack2);
                    } else onBack2 = it3;
                    Object topIcon2;
                    Object it4 = composer.rememberedValue();
                    if (it4 == rememberCompanion.getEmpty()) {
                        topIcon2 = new DalleZaProvider(2);
                        composer.updateRememberedValue(topIcon2);
                    } else topIcon2 = it4;
                    ReportDetailsTopBarKt.ReportDetailsTopBar(
                            null, "Flitser", boolFalse, (kotlin.jvm.functions.Function1) onBack2, (kotlin.jvm.functions.Function0) topIcon2,
                            composer, 0x6DB0, 1);

                    Object onBack3;
                    Object it5 = composer.rememberedValue();
                    if (it5 == rememberCompanion.getEmpty()) {
                        onBack3 = new BooleanOrEventCallback(0);
                        composer.updateRememberedValue(onBack3);
                    } else onBack3 = it5;
                    Object topIcon3;
                    Object it6 = composer.rememberedValue();
                    if (it6 == rememberCompanion.getEmpty()) {
                        topIcon3 = new NoOpAction();
                        composer.updateRememberedValue(topIcon3);
                    } else topIcon3 = it6;
                    // The Boolean parameter is boxed, so null is passed as a third value next to
                    // TRUE and FALSE.
                    ReportDetailsTopBarKt.ReportDetailsTopBar(
                            null, "Flitser", null, (kotlin.jvm.functions.Function1) onBack3, (kotlin.jvm.functions.Function0) topIcon3,
                            composer, 0x6DB0, 1);

                    // Closes the node opened by startReusableNode once all three children have
                    // been composed.
                    composer.endNode();

                    // Ends the outer trace event, since the inner one for dimensions was already
                    // closed.
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    // When skipping, the whole column, node and children included, is left as it
                    // was.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
