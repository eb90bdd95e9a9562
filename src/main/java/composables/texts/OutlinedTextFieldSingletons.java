/*
 * Creates three composable lambdas once, at class load, and shares them through constants: an
 * empty check slot, a preview text and a dispatch lambda. Each one has its own fixed key and is
 * created untracked.
 */
package composables.texts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.taskscheduler.DispatchLambda;

public final class OutlinedTextFieldSingletons{
     public static final ComposableLambda outlinedTextFieldCheck;



     public static final ComposableLambda previewText;



     public static final ComposableLambda dispatch;



    static {
        outlinedTextFieldCheck = ComposableLambdaKt.composableLambdaInstance(-2130173563, false, new OutlinedTextFieldCheckLambda());
        // Kind 0 selects the text branch of PreviewTextOrAboutLambda, which draws a fixed text and
        // not the about screen.
        previewText = ComposableLambdaKt.composableLambdaInstance(1588529864, false, new PreviewTextOrAboutLambda(0));
        dispatch = ComposableLambdaKt.composableLambdaInstance(-1897553049, false, new DispatchLambda(1));
    }
}
