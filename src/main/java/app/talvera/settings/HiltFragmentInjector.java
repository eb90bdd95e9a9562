package app.talvera.settings;

/**
 * HiltFragmentBase casts its component to this type to inject TalveRaSettingsFragment.
 */
public interface HiltFragmentInjector {
    void injectFragment(TalveRaSettingsFragment fragment);
}
