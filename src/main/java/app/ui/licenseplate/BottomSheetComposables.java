/*
 * Holds two Compose lambda singletons for the license plate bottom sheet. They are created once,
 * untracked, when the class loads: one draws a transparent drag handle and the other is slot
 * content.
 */
package app.ui.licenseplate;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BottomSheetComposables {
    /**
     * The integer is the key the lambda instance is registered under. The value is shared by every
     * caller.
     */
    public static final ComposableLambda transparentSurfaceLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    605601048,
                    false,
                    new TransparentSurfaceComposable()
            );
    public static final ComposableLambda mainContentLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1262338918,
                    false,
                    new SlotContentLambda(0)
            );
}
