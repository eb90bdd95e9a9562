/*
 * Returns a new r9.c_2 span from the context's a field on each call, ignoring the hook.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o9.q;
import o9.r_2;

public final class StrongSpanFactory implements r_2 {

    @Override
    @Nullable
    public final Object a(@NonNull o9.e_2 spanFactoryContext, @NonNull q pluginHook) {
        return new r9.c_2(spanFactoryContext.a);
    }
}
