/*
 * Holds four composable lambda singletons, created once when the class initializes. Each has a
 * fixed key, tracking turned off and a wrapped body object, so every caller shares the same
 * instances.
 */
package app.incident.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda hazardSituationsLambda = ComposableLambdaKt.composableLambdaInstance(1112018858, false, new ComposablePreviews(0));
    public static final ComposableLambda hazardSituationsSecondLambda = ComposableLambdaKt.composableLambdaInstance(-2087471665, false, new ComposablePreviewSections(0));
    public static final ComposableLambda wrongWayLambda = ComposableLambdaKt.composableLambdaInstance(-1807237459, false, new WrongWayPreview());
    public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(-343318764, false, new SettingsPreview());
}
