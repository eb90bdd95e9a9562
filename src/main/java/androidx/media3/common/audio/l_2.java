/*
 * Mapper that casts each input to an android Pair and passes it to DefaultGainProvider.Builder.b.
 */
package androidx.media3.common.audio;

import android.util.Pair;

import mapping.Mapper;

public final class l_2 implements Mapper {
    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        return DefaultGainProvider.Builder.b((Pair) obj);
    }
}
