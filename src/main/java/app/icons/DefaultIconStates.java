/*
 * Supplies one shared default SheetHolder built from fresh check and close icon states.
 */
package app.icons;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultIconStates {
    /**
     * Being static, this single holder and its mutable states are shared by every reader.
     */
    public static final SheetHolder defaults = new SheetHolder(new CheckIconStates(), new CloseIconStates());
}
