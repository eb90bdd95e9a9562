/*
 * Holds one composable lambda built from a ComposableLambdaFactory, created once at class load and
 * shared by every reader.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.listitem.ComposableLambdaFactory;

public final class ContentLambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(261764163, false, new ComposableLambdaFactory(2));

}
