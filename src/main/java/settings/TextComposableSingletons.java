/*
 * Keeps two shared composable lambdas, built once at class load around d2_2 and e2_2 instances
 * with tracking off, so every caller reuses the same objects.
 */
package settings;

import androidx.compose.foundation.text.d2_2;
import androidx.compose.foundation.text.e2_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TextComposableSingletons {
    public static final ComposableLambda firstText = ComposableLambdaKt.composableLambdaInstance(-1063411993, false, new d2_2(1));
    public static final ComposableLambda secondText = ComposableLambdaKt.composableLambdaInstance(1025912936, false, new e2_2(1));
}
