/*
 * Holds two untracked Compose lambda singletons for the bottom sheet's main content: a text item
 * and a preview list.
 */
package app.ui.licenseplate;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BottomSheetMainContentComposables {
    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1322082854, false, new TextItemLambda(0)
            );
    /**
     * Wraps the preview that draws a sample plate list, under the same key its trace event
     * reports.
     */
    public static final ComposableLambda mainContentLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    2128125796, false, new MainContentPreviewComposable()
            );

}
