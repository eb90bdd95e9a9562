/*
 * Creates two untracked composable lambdas once, when the class loads, wrapping TitleLambda(0) and
 * ComposableLambdas(0) so they are reused as shared instances.
 */
package app.ui.composables2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda topAppBarTitleLambda = ComposableLambdaKt.composableLambdaInstance(796586017, false, new TitleLambda(0));
    public static final ComposableLambda topAppBarActionsLambda = ComposableLambdaKt.composableLambdaInstance(-1660245937, false, new ComposableLambdas(0));
}
