package app.di2;

/**
 * Holds one AppComponent reference, set once at construction.
 */
public final class AppHolder {
    public final AppComponent appComponent;

    public AppHolder(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
