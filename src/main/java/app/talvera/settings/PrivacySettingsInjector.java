package app.talvera.settings;

/**
 * Injector of TalveRaPrivacySettingsFragment, which has no injected fields: its Hilt base checks that the fragment
 * component is one.
 */
public interface PrivacySettingsInjector {
}
