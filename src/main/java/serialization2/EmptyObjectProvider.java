package serialization2;

import functions2.a_2;

/**
 * Returns the same JsonNullSerializer.INSTANCE on every call, creating nothing new.
 */
public final class EmptyObjectProvider implements a_2 {
    @Override
    public final Object invoke() {
        return JsonNullSerializer.INSTANCE;
    }
}
