package app.about;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.taskscheduler.DispatchLambda;
import app.toast.ToastContentLambda;
import composables.texts.PreviewTextOrAboutLambda;

/**
 * Composable lambdas for the about screens, built once at class load. Each key must stay unique,
 * since Compose matches lambdas by key. false marks them as untracked, because these instances are
 * never replaced.
 */
public final class AboutLambdas {
    public static final ComposableLambda aboutLambda1 = ComposableLambdaKt.composableLambdaInstance(748501652, false,
            new AboutHomeExternalIconSlotA());
    public static final ComposableLambda aboutLambda2 = ComposableLambdaKt.composableLambdaInstance(-1128962741, false,
            new AboutHomeExternalIconSlotB());
    public static final ComposableLambda aboutLambda3 = ComposableLambdaKt.composableLambdaInstance(-879684340, false,
            new AboutHomeExternalIconSlotC());
    public static final ComposableLambda aboutLambda4 = ComposableLambdaKt.composableLambdaInstance(-630405939, false,
            new AboutHomeExternalIconSlotD());
    public static final ComposableLambda aboutLambda5 = ComposableLambdaKt.composableLambdaInstance(-1744113852, false,
            new AboutHomeExternalIconSlotE());
    public static final ComposableLambda aboutLambda6 = ComposableLambdaKt.composableLambdaInstance(943150189, false,
            new OpenInNewIconItemContent());
    public static final ComposableLambda aboutLambda7 = ComposableLambdaKt.composableLambdaInstance(-849494327, false,
            new ExternalLinkIconItemContent());
    public static final ComposableLambda aboutLambda8 = ComposableLambdaKt.composableLambdaInstance(-811690254, false,
            new ToastContentLambda(1));
    public static final ComposableLambda aboutLambda9 = ComposableLambdaKt.composableLambdaInstance(-816597015, false,
            new EmptyRowItemContent());
    public static final ComposableLambda aboutLambda10 = ComposableLambdaKt.composableLambdaInstance(583837749, false,
            new PreviewTextOrAboutLambda(1));
    public static final ComposableLambda aboutLambda11 = ComposableLambdaKt.composableLambdaInstance(-2075952460, false,
            new DispatchLambda(2));
}
