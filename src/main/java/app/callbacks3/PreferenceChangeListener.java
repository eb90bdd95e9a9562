/*
 * Single-method callback interface whose implementations receive a String and a boolean through
 * onPreferenceChanged.
 */
package app.callbacks3;

public interface PreferenceChangeListener {
    void onPreferenceChanged(String p, boolean z);
}
