/*
 * Creates three composable lambdas once, when the class loads, for a dialog's text, content and
 * actions. Each first argument is a fixed group key, and false marks the lambda as untracked.
 */
package autostart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables2.SwitchItemContent;

public final class AutoStartComposables {
    public static final ComposableLambda dialogText = ComposableLambdaKt.composableLambdaInstance(-87586904, false,
            new SwitchItemContent(1));
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(49401963, false, new AutoStartDialogContent());
    public static final ComposableLambda dialogActions = ComposableLambdaKt.composableLambdaInstance(328509988, false, new AutoStartDialogActions());
}
