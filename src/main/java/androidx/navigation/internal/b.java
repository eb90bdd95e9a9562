/*
 * Stateless supplier returning the result of NavBackStackEntryImpl.b unchanged.
 */
package androidx.navigation.internal;

public final class b implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return NavBackStackEntryImpl.b();
    }
}
