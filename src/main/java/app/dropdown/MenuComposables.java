/*
 * Holds four menu content blocks as shared static composable lambdas, each created once with a
 * fixed key and an untracked flag.
 */
package app.dropdown;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MenuComposables {
    /**
     * The integer is the group key the runtime uses to identify this lambda, so each instance
     * keeps its own key.
     */
    public static final ComposableLambda menuLambda1 =
            ComposableLambdaKt.composableLambdaInstance(100217591, false, new DividerContent());
    public static final ComposableLambda menuLambda2 =
            ComposableLambdaKt.composableLambdaInstance(-690434725, false, new BackgroundContent());
    public static final ComposableLambda menuLambda3 =
            ComposableLambdaKt.composableLambdaInstance(1483641204, false, new BackgroundDividedContent());
    public static final ComposableLambda menuLambda4 =
            ComposableLambdaKt.composableLambdaInstance(213520271, false, new DropDownPreviewContent(0));
}
