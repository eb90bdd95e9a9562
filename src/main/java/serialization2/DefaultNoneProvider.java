package serialization2;

import functions2.a_2;

/**
 * Returns the same JsonEmptyObject.INSTANCE on every call, creating nothing new.
 */
public final class DefaultNoneProvider implements a_2 {
    @Override
    public final Object invoke() {
        return JsonEmptyObject.INSTANCE;
    }
}
