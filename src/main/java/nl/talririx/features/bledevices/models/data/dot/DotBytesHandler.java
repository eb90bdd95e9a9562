/*
 * Wraps a dot as a Kotlin one-argument function: each call casts its argument to a byte array,
 * passes it to onButtonBytes and returns Unit.
 */
package nl.talririx.features.bledevices.models.data.dot;

import kotlin.jvm.functions.Function1;

public final class DotBytesHandler implements Function1 {
    public final TalririxDot dot;

    public DotBytesHandler(TalririxDot dot) {
        this.dot = dot;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dot.onButtonBytes((byte[]) obj);
        return kotlin.Unit.INSTANCE;
    }
}
