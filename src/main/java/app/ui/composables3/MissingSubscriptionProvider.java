/*
 * A SurfaceContentType supplier that never yields a value; each invoke throws an
 * IllegalStateException reporting no subscription type.
 */
package app.ui.composables3;

import composables.texts.SurfaceContentType;
import kotlin.jvm.functions.Function0;

public final class MissingSubscriptionProvider implements Function0<SurfaceContentType> {
    @Override
    public final SurfaceContentType invoke() {
        throw new IllegalStateException("No subscription type provided");
    }
}
