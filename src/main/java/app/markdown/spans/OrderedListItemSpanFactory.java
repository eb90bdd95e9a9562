/*
 * Builds an r9.f_2 span from the context's a field and the Integer that p9.q.d reads from the
 * hook.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o9.q;
import o9.r_2;

public final class OrderedListItemSpanFactory implements r_2 {

    @Override
    @Nullable
    public final Object a(@NonNull o9.e_2 spanFactoryContext, @NonNull q pluginHook) {
        return new r9.f_2(spanFactoryContext.a, (Integer) p9.q.d.a(pluginHook));
    }
}
