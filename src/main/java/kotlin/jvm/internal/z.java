package kotlin.jvm.internal;

/**
 * Abstract subclass whose three constructors only pass their arguments on to h0_2's matching
 * constructors.
 */
public abstract class z extends h0_2 {
    public z() {
    }

    public z(Object obj) {
        super(obj);
    }

    public z(Object obj, Class owner, String name, String signature, int i) {
        super(obj, owner, name, signature, i);
    }
}
