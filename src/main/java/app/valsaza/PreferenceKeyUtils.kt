/*
 * Builds a DataStore boolean preference key from a name, and appends an open three-segment outline
 * to a path builder.
 */
package app.valsaza

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

object PreferenceKeyUtils {

    // The int key is only created; the boolean key is what gets returned.
    fun createBooleanKey(
        @Suppress("UNUSED_PARAMETER") key: Preferences.Key<*>,
        @Suppress("UNUSED_PARAMETER") keyName: String,
        @Suppress("UNUSED_PARAMETER") intKeyName: String,
        @Suppress("UNUSED_PARAMETER") intKeyParam: String,
        @Suppress("UNUSED_PARAMETER") booleanKeyName: String,
    ): Preferences.Key<Boolean> {
        intPreferencesKey(intKeyName)
        return booleanPreferencesKey(booleanKeyName)
    }

    /**
     * Changes the passed builder in place and returns nothing. Unlike buildClosedPath, it leaves
     * the subpath open, so with dy1=10, dx=5, dy2=-4 the pen ends 5 to the right of and 6 below
     * where it began.
     */
    fun appendRelativeLines(
        builder: PathBuilder,
        dy1: Float,
        dx: Float,
        dy2: Float
    ) {
        builder
            .verticalLineToRelative(dy1)
            .horizontalLineToRelative(dx)
            .verticalLineToRelative(dy2)
    }
}
