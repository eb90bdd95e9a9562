/*
 * Groups nine kind markers for declarations, each a subclass of Kind with a single shared INSTANCE
 * and no fields. None of them overrides equals, hashCode or toString, so they keep the behaviour
 * inherited through Kind.
 */
package reflection;

public abstract class DeclarationKind extends Kind {
    /**
     * Each INSTANCE is created when its class is first initialised; the implicit public
     * constructor still allows other instances.
     */
    public static final class PropertyKindSingleton extends DeclarationKind {
        public static final PropertyKindSingleton INSTANCE = new PropertyKindSingleton();
    }

    public static final class ConstructorKindSingleton extends DeclarationKind {
        public static final ConstructorKindSingleton INSTANCE = new ConstructorKindSingleton();
    }

    /**
     * FunctionKindSingletonB is a separate class from TypeKind.FunctionKindSingleton; an
     * instanceof test for one does not match the other.
     */
    public static final class FunctionKindSingletonB extends DeclarationKind {
        public static final FunctionKindSingletonB INSTANCE = new FunctionKindSingletonB();
    }

    public static final class TypeAliasKindSingleton extends DeclarationKind {
        public static final TypeAliasKindSingleton INSTANCE = new TypeAliasKindSingleton();
    }

    public static final class ValueParameterKindSingleton extends DeclarationKind {
        public static final ValueParameterKindSingleton INSTANCE = new ValueParameterKindSingleton();
    }

    public static final class TypeParameterKindSingleton extends DeclarationKind {
        public static final TypeParameterKindSingleton INSTANCE = new TypeParameterKindSingleton();
    }

    public static final class EnumEntryKindSingleton extends DeclarationKind {
        public static final EnumEntryKindSingleton INSTANCE = new EnumEntryKindSingleton();
    }


    public static final class ModuleKindSingleton extends DeclarationKind {
        public static final ModuleKindSingleton INSTANCE = new ModuleKindSingleton();
    }

    public static final class PackageKindSingleton extends DeclarationKind {
        public static final PackageKindSingleton INSTANCE = new PackageKindSingleton();
    }
}
