/*
 * Contract for asking whether a Context holds a given permission string, answered as a boolean.
 */
package app.permissions;

import android.content.Context;

public interface PermissionChecker {

    boolean check(Context context, String permission);
}
