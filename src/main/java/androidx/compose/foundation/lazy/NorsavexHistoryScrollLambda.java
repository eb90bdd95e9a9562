package androidx.compose.foundation.lazy;

import java.util.List;

import app.norsavex.ui.NorsavexViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Case 0 restores list state for a prefetch strategy; otherwise the Boolean argument goes to the
 * norsavex view model's loading flag.
 */
public final class NorsavexHistoryScrollLambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object b;

    public NorsavexHistoryScrollLambda(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            default:
                ((NorsavexViewModel) this.b).setLoading((Boolean) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
