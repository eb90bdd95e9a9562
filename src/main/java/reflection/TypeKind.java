/*
 * Two kind markers for types, class and function, each a Kind subclass with one shared INSTANCE
 * and no state.
 */
package reflection;

public abstract class TypeKind extends Kind {
    public static final class ClassKindSingleton extends TypeKind {
        public static final ClassKindSingleton INSTANCE = new ClassKindSingleton();
    }

    public static final class FunctionKindSingleton extends TypeKind {
        public static final FunctionKindSingleton INSTANCE = new FunctionKindSingleton();
    }
}
