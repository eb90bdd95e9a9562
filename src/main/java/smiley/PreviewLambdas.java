/*
 * Holds two composable lambdas created once when the class loads, each with a fixed key and marked
 * untracked, wrapping SmileyAnimatedContent(1) and ReadyForTakeOffText.
 */
package smiley;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.menu.compose.SmileyAnimatedContent;

public final class PreviewLambdas {
    public static final ComposableLambda PrimaryLambda = ComposableLambdaKt.composableLambdaInstance(-1818688547, false, new SmileyAnimatedContent(1));
    public static final ComposableLambda SecondaryLambda = ComposableLambdaKt.composableLambdaInstance(-1335849644, false, new ReadyForTakeOffText());
}
