/*
 * Holds three composable lambdas created once when the class initializes, so every use shares one
 * instance per lambda.
 */
package app.compose.defaults;

import androidx.compose.foundation.layout.y3_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DefaultsComposableSingletons {
    public static final ComposableLambda layoutScopeLambda = ComposableLambdaKt.composableLambdaInstance(-1812971609, false, new y3_2(1));

    public static final ComposableLambda norsavexRowLambda = ComposableLambdaKt.composableLambdaInstance(-281329787, false, new NorsavexRowLambda(0));

    /**
     * Its key -2123403555 matches the trace key inside BlaaaTopAppBarLambda.
     */
    public static final ComposableLambda topAppBarLambda = ComposableLambdaKt.composableLambdaInstance(-2123403555, false, new BlaaaTopAppBarLambda());
}
