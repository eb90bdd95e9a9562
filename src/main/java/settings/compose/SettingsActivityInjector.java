package settings.compose;

/**
 * Injector of SettingsActivity, which has no injected fields.
 */
public interface SettingsActivityInjector {
}
