package androidx.navigation.internal;

public final class b implements nc.a_2 {
    @Override
    public final Object invoke() {
        // Takes no input; each call delegates again and nothing is cached here.
        return NavBackStackEntryImpl.b();
    }
}
