/*
 * Body of a composable lambda that lays out a Box holding one icon button at its start edge,
 * padded below the status bar, and the button's click calls the stored onBack. It emits the Box
 * node by hand through the Composer. It takes a top-start box measure policy, then creates the
 * layout node or reuses the existing one, and sets the node's policy, composition locals and
 * modifier. It then emits the IconButton inside and closes the node. The click wrapper sits in a
 * remembered slot, so it is rebuilt only when onBack changes.
 */
package onboarding3;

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

import app.menu.compose.TextFieldDecoratorAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BackPressedContent implements Function2 {
    /**
     * Called when the button is clicked; set once in the constructor and passed unchanged to the
     * click wrapper.
     */
    public final Function0 onBack;

    public BackPressedContent(Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the changed flags equal 2, the first argument is false, so the
        // runtime may skip the body and the else branch calls skipToGroupEnd instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1179745213, intValue, -1,
                        "nl.talririx.onboarding.presentation.two_factor.OnboardingSmsVerificationScreen.<anonymous> (OnboardingSmsVerificationScreen.kt:97)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion companion1 = Alignment.Companion;
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(companion1.getTopStart(), false);
            // Hash of this composition position, handed to the node setter below together with the
            // same composer.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a fresh node is built from the ComposeUiNode constructor; on
            // recomposition the node already in place is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            androidx.compose.animation.f_2.c(companion2, composer1, policy, composer1, currentCompositionLocalMap);
            Updater.set_impl(composer1, modifier,
                    androidx.compose.animation.c_2.b(companion2, composer1, hashCode, composer1));
            // back button aligned to the start, below the status bar
            Modifier modifier1 = BoxScopeInstance.INSTANCE.align(WindowInsetsPadding_androidKt.statusBarsPadding(companion),
                    companion1.getCenterStart());
            Function0 onBack = this.onBack;
            boolean changed = composer.changed(onBack);
            Object onClick = composer.rememberedValue();
            // A new click action is made only on the first pass, when the slot still holds the
            // empty marker, or when onBack differs from the last call; otherwise IconButton gets
            // the same remembered instance.
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new TextFieldDecoratorAction(onBack, 1);
                composer.updateRememberedValue(onClick);
            }
            // The button content is the shared back-icon lambda held in OnboardingComposables.
            IconButtonKt.IconButton((Function0) onClick, modifier1, false, null, OnboardingComposables.iconContent, composer, 24576, 12);
            // Closes the node opened by startReusableNode; the two calls must stay paired or the
            // composer's node nesting goes out of balance.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
