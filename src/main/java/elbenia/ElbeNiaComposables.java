/*
 * Creates two shared composable lambdas once, at class load: one for the close icon and one for
 * the view-model dialog. Each key equals its body's trace key.
 */
package elbenia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ElbeNiaComposables {

    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-263803574, false, new ElbeNiaCloseIconContent());

    public static final ComposableLambda elbeNiaDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1883914031, false, new ElbeNiaViewModelContent());
}
