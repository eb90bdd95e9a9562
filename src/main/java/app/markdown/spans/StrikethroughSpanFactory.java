/*
 * Returns a new r9.d_2 span that takes the context's a field; the plugin hook is not consulted.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o9.q;
import o9.r_2;

public final class StrikethroughSpanFactory implements r_2 {

    @Override
    @Nullable
    public final Object a(@NonNull o9.e_2 spanFactoryContext, @NonNull q pluginHook) {
        return new r9.d_2(spanFactoryContext.a);
    }
}
