/*
 * Declares one int constant, VALUE, set to 0.
 */
package app.settings.extra;

public final class PrivacyDefaults {
    public static final int VALUE = 0;
}
