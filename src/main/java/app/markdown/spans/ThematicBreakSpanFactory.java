/*
 * Returns a fresh r9.e_2 span with no arguments, ignoring both the context and the plugin hook.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o9.q;
import o9.r_2;

public final class ThematicBreakSpanFactory implements r_2 {

    @Override
    @Nullable
    public final Object a(@NonNull o9.e_2 spanFactoryContext, @NonNull q pluginHook) {
        return new r9.e_2();
    }
}
