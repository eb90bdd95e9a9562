/*
 * Holds two composable lambdas that are built once at class load and shared by every user.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import flow.transform.IndexedLambda;

public final class SubscriptionLambdas {

	public static final ComposableLambda insetsLambda =
			ComposableLambdaKt.composableLambdaInstance(1463681095, false, new IndexedLambda(1));

	/**
	 * Kind 0 selects the sample-row branch of SwitchableComposable.
	 */
	public static final ComposableLambda rowTextLambda =
			ComposableLambdaKt.composableLambdaInstance(-1726047251, false, new SwitchableComposable(0));
}
