/*
 * Stateless serializable singleton; ProfileScreenTransition uses its INSTANCE as a constant
 * remember key.
 */
package app.menu4;

import androidx.compose.runtime.internal.StabilityInferred;

@kotlinx.serialization.Serializable
@StabilityInferred(parameters = 1)
public final class BackStackReset {
    public static final BackStackReset INSTANCE = new BackStackReset();
}
