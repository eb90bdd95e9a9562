/*
 * Composable callback with two bodies, chosen by a. Id 0 forwards b, c and both arguments to
 * FlowRowOverflow.Companion.c. Any other id draws a text field's optional trailing icon: if the
 * icon is null it emits an empty group. Otherwise it shows an IconButton whose click handler is a
 * remembered ClickOrToastAction wrapping the click callback in c, and whose content is a
 * DefaultTextFieldSlot holding the icon.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import composables.texts.ClickOrToastAction;
import composables.texts.DefaultTextFieldSlot;

import kotlin.Unit;
import kotlin.Function;

public final class t1_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;
    /**
     * For id 0, b is a FlowLayoutOverflowState and c a Function3. Otherwise b is the trailing icon
     * Function2 (possibly null) and c the Function0 click callback.
     */
    public final Object b;
    public final Function c;

    public t1_2(int id, Object first, Function function) {
        a = id;
        b = first;
        c = function;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (a) {
            case 0:
                return ((FlowRowOverflow.Companion) null)
                        .c((FlowLayoutOverflowState) this.b, (Function3) this.c, (Composer) first, (Integer) second);
            default:
                {
                    Function2 trailingIcon = (Function2) this.b;
                    Function0 onTrailingIconClick = (Function0) this.c;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    // A changed mask whose low two bits are 2 lets the composer skip. For example,
                    // 2 may skip, while 1 or 3 runs the body.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2037268678, intValue, -1,
                                    "com.example.roadapp.design_lib.composables.texts.DefaultTextField.<anonymous> (DefaultTextField.kt:122)");
                        }
                        // The null and non-null branches use different replace-group keys, so
                        // switching between them replaces the group instead of reusing mismatched
                        // slots.
                        if (trailingIcon == null) {
                            composer.startReplaceGroup(88357461);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(88357462);
                            // changed must be called on every composition so that the composer
                            // records the current callback for the next comparison.
                            boolean changed = composer.changed(onTrailingIconClick);
                            Object onClick = composer.rememberedValue();
                            // The action is rebuilt when the click callback differs from the last
                            // composition, or on the first composition when the slot holds Empty.
                            // Otherwise the same ClickOrToastAction is reused.
                            if (changed || onClick == Composer.Companion.getEmpty()) {
                                onClick = new ClickOrToastAction(onTrailingIconClick, 0);
                                composer.updateRememberedValue(onClick);
                            }
                            // The icon itself is wrapped in DefaultTextFieldSlot and made a
                            // remembered composable lambda, so the button's content object is kept
                            // across recompositions.
                            IconButtonKt.IconButton((Function0) onClick, null, false, null, null, null,
                                    (Function2) ComposableLambdaKt.rememberComposableLambda(707444482, true, new DefaultTextFieldSlot(trailingIcon),
                                    composer, 54), composer, 1572864, 62);
                            composer.endReplaceGroup();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping must still advance past this group's slots, or the next reads
                        // would be misaligned.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
