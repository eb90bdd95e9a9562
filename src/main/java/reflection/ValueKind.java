/*
 * Four kind markers for values (null, boolean, char and array), each a stateless Kind subclass
 * exposing one shared INSTANCE.
 */
package reflection;

public abstract class ValueKind extends Kind {

    public static final class NullKindSingleton extends ValueKind {
        public static final NullKindSingleton INSTANCE = new NullKindSingleton();
    }

    public static final class BooleanKindSingleton extends ValueKind {
        public static final BooleanKindSingleton INSTANCE = new BooleanKindSingleton();
    }
    public static final class CharKindSingleton extends ValueKind {
        public static final CharKindSingleton INSTANCE = new CharKindSingleton();
    }

    /**
     * Array sits with the value kinds here rather than with TypeKind or DeclarationKind, so checks
     * for a ValueKind also match it.
     */
    public static final class ArrayKindSingleton extends ValueKind {
        public static final ArrayKindSingleton INSTANCE = new ArrayKindSingleton();
    }
}
