/*
 * Shares the three top-bar slot lambdas for the title, back icon and close icon. Each is created
 * once at class load, and its key equals the trace key its body passes to traceEventStart.
 */
package app.pricing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TelveMexLambdas {
	public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-581994188, false, new TitleTextLambda());
	public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(657158383, false, new BackIconLambda());
	public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1018829144, false, new CloseIconLambda());
}
