/*
 * Creates three composable lambdas once at class load, for a section title, a subtitle and a
 * preview, each under its own fixed key and untracked.
 */
package autostart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AutoStartSingletons {
    public static final ComposableLambda sectionTitle = ComposableLambdaKt.composableLambdaInstance(-518199567, false, new SectionTitleContent());
    public static final ComposableLambda sectionSubtitle = ComposableLambdaKt.composableLambdaInstance(-621495761, false, new SectionSubtitleContent());
    public static final ComposableLambda preview = ComposableLambdaKt.composableLambdaInstance(-206883294, false, new SettingsAutoStartPreview());
}
