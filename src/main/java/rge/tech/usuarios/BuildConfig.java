package rge.tech.usuarios;

/** The build constants the Android build generates for the app's namespace (a release build). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "rge.tech.usuarios";
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {
    }
}
