package app.checkout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.parking.ui.ItemContent;

/**
 * Each lambda is created once at class load. Its key equals the trace key inside its body, must
 * stay unique and unchanged, and tracked is false.
 */
public final class NorsavexComposableSingletons {

    public static final ComposableLambda lambdaPreview = ComposableLambdaKt.composableLambdaInstance(
            -385593643, false, new ItemContent(1)
    );

    public static final ComposableLambda selectPlateLambda = ComposableLambdaKt.composableLambdaInstance(
            -512534784, false, new NorsavexComposableLambda(0)
    );

    public static final ComposableLambda selectPlateScreenLambda = ComposableLambdaKt.composableLambdaInstance(
            919580822, false, new ScreenComposableLambda(0)
    );
}
