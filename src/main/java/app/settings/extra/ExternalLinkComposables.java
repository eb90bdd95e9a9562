/*
 * Creates three ComposableLambda singletons when the class loads. Each wraps one content object
 * under a fixed key with tracking off, so every use shares the same instances.
 */
package app.settings.extra;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.channels.OpenInNewIconContent;

public final class ExternalLinkComposables {
    public static final ComposableLambda externalLinkIcon;
    public static final ComposableLambda externalLinkIconAlt;
    public static final ComposableLambda openInNewIcon;

    static {
        OpenInNewIconContent openInNewIconContent = new OpenInNewIconContent();
        // The key identifies the lambda to the Compose runtime and should stay unchanged.
        openInNewIcon = ComposableLambdaKt.composableLambdaInstance(2053569270, false, openInNewIconContent);
        externalLinkIcon = ComposableLambdaKt.composableLambdaInstance(110968479, false, new ExternalLinkIconItem());
        externalLinkIconAlt = ComposableLambdaKt.composableLambdaInstance(1669090047, false, new ExternalLinkIconItemAlt());
    }
}
