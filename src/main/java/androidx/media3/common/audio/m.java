/*
 * Mapper that captures two longs and a fade provider, then passes them with each input Pair to
 * DefaultGainProvider.Builder.a.
 */
package androidx.media3.common.audio;

import android.util.Pair;

import mapping.Mapper;

public final class m implements Mapper {
    public final long a;
    public final DefaultGainProvider.FadeProvider b;
    public final long c;

    public m(long startValue, long endValue, DefaultGainProvider.FadeProvider fadeProvider) {
        this.a = startValue;
        this.b = fadeProvider;
        this.c = endValue;
    }

    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        // The argument order differs from the constructor's: field a, then the provider, then
        // field c.
        return DefaultGainProvider.Builder.a(this.a, this.b, this.c, (Pair) obj);
    }
}
