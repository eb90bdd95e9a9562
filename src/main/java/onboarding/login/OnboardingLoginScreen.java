/*
 * Draws the top bar content of the onboarding login screen: a Box node laid out from the top start
 * that holds one icon button, placed below the status bar and centred vertically at the start
 * edge. Clicking the button runs the register callback captured at construction, wrapped in an
 * IndexedAction that is remembered across recompositions and rebuilt only when the callback
 * changes. When the composer says the call can be skipped, nothing is emitted and the group is
 * skipped to its end.
 */
package onboarding.login;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material.IconButtonKt;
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

import composables.texts.IndexedAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OnboardingLoginScreen implements Function2 {
    public final Function0 $onRegisterClick;

    public OnboardingLoginScreen(Function0 onRegisterClick) {
        this.$onRegisterClick = onRegisterClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed decide skipping: 2 means no argument changed, so with
        // changed 2 the body is skipped if the composer allows it, while 0 or 3 always run it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(705090135, changed, -1, "nl.talririx.onboarding.presentation.login.OnboardingLoginScreen.<anonymous> (OnboardingLoginScreen.kt:86)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getTopStart(), false);
            // The composite key hash is a long folded into an int by Long.hashCode, then passed
            // along when the node's modifier is set below.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // Building a node needs an applier, so a null applier is reported through
            // invalidApplier before any node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // later passes the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node's measure policy, composition locals and materialized modifier are written
            // through this updater, and all of it must happen before endNode closes the node.
            Composer nodeComposer = Updater.constructor_impl(composer);
            androidx.compose.animation.f_2.c(nodeCompanion, nodeComposer, boxMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializedModifier,
                    androidx.compose.animation.c_2.b(nodeCompanion, nodeComposer, currentCompositeKeyHash, nodeComposer));
            // statusBarsPadding keeps the button clear of the status bar, and align places it
            // centred vertically at the start edge.
            Modifier modifierAlign = BoxScopeInstance.INSTANCE.align(WindowInsetsPadding_androidKt.statusBarsPadding(companion), companion2.getCenterStart());
            Function0 onRegisterClick = this.$onRegisterClick;
            // The IndexedAction is rebuilt only when the callback changes or on first composition,
            // so recompositions with the same callback reuse one click handler.
            boolean clickChanged = composer.changed(onRegisterClick);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new IndexedAction(onRegisterClick, 1);
                composer.updateRememberedValue(rememberedClick);
            }
            IconButtonKt.IconButton((Function0) rememberedClick, modifierAlign, false, null, (Function2) OnboardingComposables.boxContent, composer, 24576, 12);
            // endNode closes the node opened by startReusableNode; the two must stay paired or the
            // composer's node stack breaks.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the Box and button from the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
