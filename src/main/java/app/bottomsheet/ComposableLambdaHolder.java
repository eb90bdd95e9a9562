/*
 * Builds a single ComposableLambda around a RootScreen when the class initialises, with tracking
 * off, and shares it through a static field.
 */
package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {

    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1309633366, false, new RootScreen());
}
