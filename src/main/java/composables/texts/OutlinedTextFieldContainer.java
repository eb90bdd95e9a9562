/*
 * Composable lambda that draws the outlined text field container through
 * OutlinedTextFieldDefaults.Container. It passes the captured enabled flag, interaction source,
 * colors, shape and two floats along with the composer.
 */
package composables.texts;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Shape;

public final class OutlinedTextFieldContainer implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;
    /**
     * horizontalPadding and verticalPadding are forwarded as the two float arguments after shape;
     * nothing else in this class reads them.
     */
    public final float horizontalPadding;
    public final float verticalPadding;

    public OutlinedTextFieldContainer(boolean enabled,
        MutableInteractionSource interactionSource, TextFieldColors colors,
        Shape shape, float horizontalPadding, float verticalPadding) {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        int $changed = (Integer) b;
        // With a $changed of 2, the low bits equal 2 and bit 0 is clear, so the composer may skip
        // straight to the group end and leave the container as last drawn. Any other low-bit
        // pattern, such as 1 or 3, draws it.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-868228848, $changed, -1,
                    "nl.talririx.design_lib.composables.texts." +
                        "CustomOutlinedTextField.<anonymous>.<anonymous>." +
                        "<anonymous> (CustomOutlinedTextField.kt:187)");
            }

            boolean isError = true;

            OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(isError, enabled,
                interactionSource, null, colors, shape,
                horizontalPadding, verticalPadding, $composer,
                0x6000000, 8);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
