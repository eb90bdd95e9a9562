/*
 * Holds the fixed composable lambdas of the Android Auto about screen, each created once when the
 * class loads, with its own key and tracking off. Three adapt lambda classes from the shared text
 * composables to Function3. Two wrap screen-specific lambda classes, one forwards to the slot from
 * AboutAndroidAutoSlot, and the last renders the whole screen.
 */
package app.about;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.texts.CheckMarkLambda;
import composables.texts.InputTextLambdaOne;
import composables.texts.InputTextLambdaTwo;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AndroidAutoLambdas {
    /**
     * Each adapter builds a new lambda object on every call and passes scope, composer and flags
     * through unchanged before returning Unit.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(332552117, false,
            (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { new CheckMarkLambda(1).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(1367658348, false,
            (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { new InputTextLambdaOne(1).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda dividerLambda = ComposableLambdaKt.composableLambdaInstance(-1294411219, false,
            (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { new InputTextLambdaTwo(1).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(338486510, false,
            new AboutAndroidAutoScreenLambda1());
    public static final ComposableLambda toggleLambda = ComposableLambdaKt.composableLambdaInstance(-1086771914, false,
            new AboutAndroidAutoScreenLambda2());
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(-51665683, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { AboutAndroidAutoSlotKt.getAboutAndroidAutoSlot().invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Renders the full screen through AndroidAutoPreviewLambda.
     */
    public static final ComposableLambda androidAutoLambda = ComposableLambdaKt.composableLambdaInstance(451392953, false,
            new AndroidAutoPreviewLambda());
}
