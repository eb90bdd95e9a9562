/*
 * Provides one shared AlertHolder, held in INSTANCE, that implements ConfettiUpdateScope and adds
 * no members of its own.
 */
package alerts;

import androidx.compose.runtime.internal.StabilityInferred;

import app.listeners.ConfettiUpdateScope;

@StabilityInferred(parameters = 1)
public final class AlertHolder implements ConfettiUpdateScope {
    public static final AlertHolder INSTANCE = new AlertHolder();
}
