/*
 * Builds a LinkSpan from the context's a field, the string that p9.q.e reads from the plugin hook,
 * and the context's c field.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.LinkSpan;

import o9.q;
import o9.r_2;

public final class LinkSpanFactory implements r_2 {

    @Override
    @Nullable
    public final Object a(@NonNull o9.e_2 spanFactoryContext, @NonNull q pluginHook) {
        return new LinkSpan(spanFactoryContext.a, (String) p9.q.e.a(pluginHook), spanFactoryContext.c);
    }
}
