package config;

/**
 * Module instance handed to app.di2.AppComponent by Hilt_TalririxApplication; it holds no state.
 */
public final class ConfigModule {
}
