package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o9.q;
import o9.r_2;

public final class ListItemSpanFactory implements r_2 {

    @Override
    @Nullable
    public final Object a(@NonNull o9.e_2 api, @NonNull q pluginHook) {
        p9.r_2 configuration = api.a;
        // This is an identity check, so any other value, null included, takes the ordered-marker
        // path below.
        if (p9.q.a_2.BULLET == p9.q.a.a(pluginHook)) {
            return new r9.b(configuration, (Integer) p9.q.b.a(pluginHook));
        }
        // Ordered items show their number followed by a dot and a no-break space.
        String marker = String.valueOf(p9.q.c.a(pluginHook)) + ".\u00a0";
        return new r9.h_2(configuration, marker);
    }
}
