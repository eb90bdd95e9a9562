package account3;

import functions2.Fn1;

/**
 * Shared stateless instance. invoke always throws, and the unmatched key appears in the message.
 */
public final class UnknownScreenHandler implements Fn1 {
    public static final UnknownScreenHandler INSTANCE = new UnknownScreenHandler();

    @Override
    public final Object invoke(Object key) {
        throw new IllegalStateException("Unknown screen " + key);
    }
}
