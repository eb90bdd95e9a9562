/*
 * Exposes the PermissionChecker singleton instance as a shared static default.
 */
package app.constants;

import app.permissions.PermissionChecker;

public final class PermissionCheckerDefaults {
    public static final PermissionChecker defaultValue = PermissionChecker.INSTANCE;
}
