/*
 * Two static composable lambdas built when the class loads, each with its own fixed key and
 * tracking disabled, shared by all callers.
 */
package galsafen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.composables2.ComposableSingletonLambdaTwo;
import app.composables2.SingletonLambdaHolder;

public final class ReportComposables {

    public static final ComposableLambda singletonLambdaHolderLambda = ComposableLambdaKt.composableLambdaInstance(314606641, false, new SingletonLambdaHolder(1));

    public static final ComposableLambda composableSingletonLambdaTwo = ComposableLambdaKt.composableLambdaInstance(658240192, false,new ComposableSingletonLambdaTwo(1));
}
