/*
 * Creates a new r9.k span from the context's a field on each call; the hook goes unused.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o9.q;
import o9.r_2;

import r9.k;

public final class ImageSpanFactory implements r_2 {

    @Override
    @Nullable
    public final Object a(@NonNull o9.e_2 spanFactoryContext, @NonNull q pluginHook) {
        return new k(spanFactoryContext.a);
    }
}
