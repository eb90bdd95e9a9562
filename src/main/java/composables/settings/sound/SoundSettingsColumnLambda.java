/*
 * Lays out a Column whose children are spaced by the theme's medium spacing and aligned to the
 * start, then places two SettingsAdditionalOptions blocks in it. The node is built by hand: the
 * measure policy, key hash, locals and modifier are gathered first, then the node is created or
 * reused and configured. Each block gets a newly built SoundUIState and five listeners kept in
 * remembered slots. The first block is called with true and the second with false, and both get a
 * null first argument.
 */
package composables.settings.sound;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.x1_2;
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
import callbacks.SettingsCallbacks;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBusDSupplier;
import nl.talririx.fmcore.models.eventbuses.HypervisorBusSupplier;

// Composable singleton lambda showing two additional options blocks in a spaced column
public final class SoundSettingsColumnLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Example: changed 2 gives (2 & 3) == 2, so the parameters count as unchanged and bit 0 is
        // clear; if the composer is skipping, the body is skipped. A changed value of 3 or 1 makes
        // the first test true, so the body runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            // A trace is opened only while tracing is active, and it is closed at the end of this
            // branch under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(109764102, changed, -1, "com.example.app.fmx.composables.settings.sound.ComposableSingletons$SettingsSoundKt.lambda$109764102.<anonymous> (SettingsSound.kt:604)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // This nested trace covers the dimensions lookup; it ends right after consume, before
            // the outer trace closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "com.example.app.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // The Dimensions come from the LocalDimensions composition local, so the spacing
            // follows whatever value an enclosing provider sets.
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical spacedBy = arrangement.spacedBy_0680j_4(dimensions.spacing().medium());
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.getStart(), composer, 0);
            // The long composite key hash is folded to an int here, the form used when the node is
            // configured below.
            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Resolved before the node is created or reused, then applied to it through set_impl
            // below.
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<ComposeUiNode> constructor = companion3.getConstructor();
            // Without an applier no node can be created or reused, so invalidApplier is called
            // before startReusableNode.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode opens the node that endNode closes after both children; every path
            // between them reaches endNode.
            composer.startReusableNode();
            // On first insertion a new ComposeUiNode comes from the constructor; on later runs the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            androidx.compose.animation.f_2.c(companion3, nodeComposer, measurePolicyColumnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, modifierMaterialize, androidx.compose.animation.c_2.b(companion3, nodeComposer, currentCompositeKeyHashCode, nodeComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // A fresh state object is built on each run, unlike the listeners below, which survive
            // between runs in remembered slots.
            SoundViewModel.SoundUIState soundUIState = new SoundViewModel.SoundUIState(false, false, false, null, null, null, null, null, null, false, null, null, false, null, 32767);
            Composer.Companion composerCompanion = Composer.Companion;
            // Each rememberedValue read takes the next slot in order. It returns Empty on the
            // first composition, so a listener is made and stored, and it returns the stored
            // listener on later runs. Keep the ten reads in this fixed order; reordering or
            // skipping one would hand back another slot's object.
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == composerCompanion.getEmpty()) {
                remembered1 = new androidx.navigation.t(3);
                composer.updateRememberedValue(remembered1);
            }
            kotlin.jvm.functions.Function1 listener1 = (kotlin.jvm.functions.Function1) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == composerCompanion.getEmpty()) {
                remembered2 = new SettingsCallbacks(2);
                composer.updateRememberedValue(remembered2);
            }
            kotlin.jvm.functions.Function1 listener2 = (kotlin.jvm.functions.Function1) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == composerCompanion.getEmpty()) {
                remembered3 = new androidx.compose.material.p(2);
                composer.updateRememberedValue(remembered3);
            }
            kotlin.jvm.functions.Function1 listener3 = (kotlin.jvm.functions.Function1) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == composerCompanion.getEmpty()) {
                remembered4 = new androidx.compose.foundation.text.j0_2(4);
                composer.updateRememberedValue(remembered4);
            }
            kotlin.jvm.functions.Function1 listener4 = (kotlin.jvm.functions.Function1) remembered4;
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == composerCompanion.getEmpty()) {
                remembered5 = new AppNotificationBusDSupplier(1);
                composer.updateRememberedValue(remembered5);
            }
            // First block: a null first argument, the four Function1 listeners, the remembered
            // Function0, the state and true.
            SettingsSoundKt.SettingsAdditionalOptions(null, listener1, listener2, listener3, listener4, (kotlin.jvm.functions.Function0) remembered5, soundUIState, true, composer, 12807600, 1);
            SoundViewModel.SoundUIState secondUIState = new SoundViewModel.SoundUIState(false, false, false, null, null, null, null, null, null, false, null, null, false, null, 32767);
            Object remembered6 = composer.rememberedValue();
            if (remembered6 == composerCompanion.getEmpty()) {
                // This listener unboxes its Boolean and discards it, so values sent through
                // listener5 have no effect.
                remembered6 = new BooleanNoOpLambda();
                composer.updateRememberedValue(remembered6);
            }
            kotlin.jvm.functions.Function1 listener5 = (kotlin.jvm.functions.Function1) remembered6;
            Object remembered7 = composer.rememberedValue();
            if (remembered7 == composerCompanion.getEmpty()) {
                remembered7 = new x1_2(2);
                composer.updateRememberedValue(remembered7);
            }
            kotlin.jvm.functions.Function1 listener6 = (kotlin.jvm.functions.Function1) remembered7;
            Object remembered8 = composer.rememberedValue();
            if (remembered8 == composerCompanion.getEmpty()) {
                remembered8 = new androidx.navigation.n(1);
                composer.updateRememberedValue(remembered8);
            }
            kotlin.jvm.functions.Function1 listener7 = (kotlin.jvm.functions.Function1) remembered8;
            Object remembered9 = composer.rememberedValue();
            if (remembered9 == composerCompanion.getEmpty()) {
                remembered9 = new androidx.navigation.o_2(1);
                composer.updateRememberedValue(remembered9);
            }
            kotlin.jvm.functions.Function1 listener8 = (kotlin.jvm.functions.Function1) remembered9;
            Object remembered10 = composer.rememberedValue();
            if (remembered10 == composerCompanion.getEmpty()) {
                remembered10 = new HypervisorBusSupplier(1);
                composer.updateRememberedValue(remembered10);
            }
            // The second block mirrors the first with its own five listeners and state, but passes
            // false in place of true.
            SettingsSoundKt.SettingsAdditionalOptions(null, listener5, listener6, listener7, listener8, (kotlin.jvm.functions.Function0) remembered10, secondUIState, false, composer, 12807600, 1);
            // Closes the node opened by startReusableNode; the outer trace ends only after this.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
